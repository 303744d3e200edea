// Stand-in for Firebase's restricted component container: only the members that the app's Firebase code calls.
package com.google.firebase.components;

/** A container for one component: it hands out only the types that component depends on. */
public class t extends j {
    private final b_2<?> component;
    private final j delegate;

    public t(b_2<?> component, j delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    @Override
    public <T> b.b.c.b.a_2<T> b(Class<T> anInterface) {
        for (f dependency : component.b()) {
            if (dependency.a() == anInterface) {
                return delegate.b(anInterface);
            }
        }
        throw new IllegalArgumentException(
                component + " requested " + anInterface + " without declaring it as a dependency");
    }
}
