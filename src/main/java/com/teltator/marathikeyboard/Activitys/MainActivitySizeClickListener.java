/*
 * On click, stores the clicked view in MainActivity's shared selected-view field, then shows the
 * size popup for that view through a static MainActivity helper.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class MainActivitySizeClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivitySizeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.Companion.setSelectedView(view);
        MainActivity mainActivity = this.activity;
        // A null view throws here, after it has already been stored in the shared field.
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        MainActivity.showSizePopupFor(mainActivity, view);
    }
}
