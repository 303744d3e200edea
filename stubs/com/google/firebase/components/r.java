// Stand-in for Firebase's lazy component provider: only the members that the app's Firebase code calls.
package com.google.firebase.components;

/** Creates the instance once, on the first request, by calling the factory with the container. */
public class r<T> implements b.b.c.b.a_2<T> {
    private final h<T> factory;
    private final j container;
    private volatile T instance;

    public r(h<T> factory, j container) {
        this.factory = factory;
        this.container = container;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = factory.a(container);
                    instance = result;
                }
            }
        }
        return result;
    }
}
