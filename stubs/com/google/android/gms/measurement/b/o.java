// Stand-in for Play services' measurement config: only the members that the app's Firebase code calls.
package com.google.android.gms.measurement.b;

import android.os.Bundle;

/** Wraps the measurement config Bundle. */
public final class o {
    final Bundle config;

    private o(Bundle config) {
        this.config = config;
    }

    public static o a(Bundle config) {
        return new o(config);
    }
}
