// Stand-in for Play services' AppMeasurement: only the members that the app's Firebase code calls.
package com.google.android.gms.measurement;

/** Holds whether measurement is enabled. */
public class AppMeasurement {
    private volatile boolean enabled;

    public AppMeasurement(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets whether measurement is enabled. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMeasurementEnabled() {
        return enabled;
    }
}
