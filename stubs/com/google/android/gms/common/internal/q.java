// Stand-in for Play services' preconditions class: only the members that the app's Firebase code calls.
package com.google.android.gms.common.internal;

/** Null checks. */
public final class q {
    private q() {}

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
