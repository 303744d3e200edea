// Stand-in for Play services' measurement service: only the members that the app's Firebase code calls.
package com.google.android.gms.measurement.b;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

/** One shared instance per process, holding the AppMeasurement. */
public final class Y {
    private static Y instance;
    private final AppMeasurement measurement;

    private Y(AppMeasurement measurement) {
        this.measurement = measurement;
    }

    /** Returns the shared instance; only the first call's config is used. */
    public static synchronized Y a(Context context, o config) {
        if (instance == null) {
            boolean enabled = config.config == null
                    || config.config.getBoolean("dataCollectionDefaultEnabled", true);
            instance = new Y(new AppMeasurement(enabled));
        }
        return instance;
    }

    /** The AppMeasurement. */
    public AppMeasurement x() {
        return measurement;
    }
}
