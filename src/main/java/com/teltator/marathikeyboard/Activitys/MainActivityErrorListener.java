package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

final class MainActivityErrorListener implements b.a.a.p.a_2 {
    final MainActivity activity;

    MainActivityErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b.a.a.u error) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getStatusPrefix());
        sb.append("error");
        // With an empty stack trace, [0] throws ArrayIndexOutOfBoundsException.
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}
