/*
 * Volley error listener that logs the error message and first stack frame at debug level, tagged
 * with the activity's status prefix plus "error".
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

final class MainActivityErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    MainActivityErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getStatusPrefix());
        sb.append("error");
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}
