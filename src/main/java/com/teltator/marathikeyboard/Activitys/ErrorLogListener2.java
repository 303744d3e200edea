/*
 * Logs Volley request failures at debug level. The tag is the activity's status prefix plus
 * "error". The message is the error's localized message, a separator and the first stack trace
 * element.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

public final class ErrorLogListener2 implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    ErrorLogListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(activity.getStatusPrefix());
        stringBuilder.append("error");
        String tag = stringBuilder.toString();
        // A null error throws IllegalStateException here, before any log text is built.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) error, "error");
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(error.getLocalizedMessage());
        messageBuilder.append("   ..  ");
        // Only the topmost stack frame goes into the log line.
        messageBuilder.append(error.getStackTrace()[0]);
        Log.d(tag, messageBuilder.toString());
    }
}
