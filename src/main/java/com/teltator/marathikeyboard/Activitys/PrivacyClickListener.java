/*
 * Opens the Webview activity from the about screen on click. It passes an extra whose key and
 * value are both "Privacy"; the clicked view is unused.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class PrivacyClickListener implements android.view.View.OnClickListener {
    final AboutUS aboutus;

    PrivacyClickListener(AboutUS aboutUS) {
        this.aboutus = aboutUS;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(aboutus.getApplicationContext(), Webview.class);
        intent.putExtra("Privacy", "Privacy");
        aboutus.startActivity(intent);
    }
}
