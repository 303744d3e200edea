// Stand-in for Firebase's component container base class: only the members that the app's Firebase code calls.
package com.google.firebase.components;

/** A container that hands out component instances by the type they provide. */
public abstract class j {

    /** Returns the provider registered for the type, or null if no component provides it. */
    public abstract <T> b.b.c.b.a_2<T> b(Class<T> anInterface);

    /** Returns the instance provided for the type, or null if no component provides it. */
    public <T> T a(Class<T> anInterface) {
        b.b.c.b.a_2<T> provider = b(anInterface);
        return provider == null ? null : provider.get();
    }
}
