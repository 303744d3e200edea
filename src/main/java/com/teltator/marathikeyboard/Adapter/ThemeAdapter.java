/*
 * Fills the theme list. getView reuses the recycled row when it gets one, or else inflates
 * theme_item, and then refills the row from the Theme at that position. The adapter keeps the
 * caller's list as given, not a copy, so rows built later reflect later changes to that list.
 */
package com.teltator.marathikeyboard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import b.d.a.b.e.ImageViewAware;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltator.marathikeyboard.Pojo.Theme;
import com.teltator.marathikeyboard.R;

import java.util.ArrayList;

/**
 * Rows of ThemesActivity: each theme's preview, loaded through the ImageLoader that the activity
 * set up, and a radio mark on the selected theme.
 */
public final class ThemeAdapter extends BaseAdapter {
    private final ArrayList<Theme> themes;
    private final Context context;

    public ThemeAdapter(ArrayList<Theme> themes, Context context) {
        this.themes = themes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays with a theme only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false);
        }
        // The preview and the radio mark are set on every call, checked or not, because a recycled
        // row still shows the previous theme's values until they are overwritten.
        Theme theme = themes.get(position);
        ImageView preview = row.findViewById(R.id.themeImage);
        ImageLoader.getInstance().displayImage("drawable://" + theme.getImageRes(), new ImageViewAware(preview));
        ((RadioButton) row.findViewById(R.id.themeSelected)).setChecked(theme.getSelected());
        return row;
    }
}
