// Stand-in for Firebase's component description: only the members that the app's Firebase code calls.
package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A component: the types it provides, its dependencies, its factory and when to create it. */
public final class b_2<T> {
    private static final int LAZY = 0;
    private static final int ALWAYS_EAGER = 1;
    private static final int EAGER_IN_DEFAULT_APP = 2;

    private final Set<Class<? super T>> provided;
    private final Set<f> dependencies;
    private final h<T> factory;
    private final int eagerness;

    private b_2(Set<Class<? super T>> provided, Set<f> dependencies, h<T> factory, int eagerness) {
        this.provided = Collections.unmodifiableSet(provided);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
        this.eagerness = eagerness;
    }

    /** A component that always returns the given instance for all the given types. */
    @SafeVarargs
    public static <T> b_2<T> a(T instance, Class<T> anInterface, Class<? super T>... more) {
        Builder<T> builder = builder(anInterface);
        for (Class<? super T> type : more) {
            builder.provided.add(type);
        }
        return builder.factory(container -> instance).build();
    }

    @SafeVarargs
    public static <T> Builder<T> builder(Class<T> anInterface, Class<? super T>... more) {
        Builder<T> builder = new Builder<>();
        builder.provided.add(anInterface);
        for (Class<? super T> type : more) {
            builder.provided.add(type);
        }
        return builder;
    }

    /** The provided types. */
    public Set<Class<? super T>> a() {
        return provided;
    }

    /** The dependencies. */
    public Set<f> b() {
        return dependencies;
    }

    /** The factory. */
    public h<T> c() {
        return factory;
    }

    /** Whether the component is always created eagerly. */
    public boolean e() {
        return eagerness == ALWAYS_EAGER;
    }

    /** Whether the component is created eagerly in the default app. */
    public boolean f() {
        return eagerness == EAGER_IN_DEFAULT_APP;
    }

    @Override
    public String toString() {
        String when = e() ? "always eager" : f() ? "eager in default app" : "lazy";
        return "Component" + provided.stream().map(Class::getSimpleName).toList()
                + "{" + when + ", dependencies=" + dependencies + "}";
    }

    /** Builds a component with dependencies and eagerness. */
    public static final class Builder<T> {
        private final Set<Class<? super T>> provided = new LinkedHashSet<>();
        private final Set<f> dependencies = new LinkedHashSet<>();
        private h<T> factory;
        private int eagerness = LAZY;

        public Builder<T> add(f dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(h<T> factory) {
            this.factory = factory;
            return this;
        }

        public Builder<T> alwaysEager() {
            eagerness = ALWAYS_EAGER;
            return this;
        }

        public Builder<T> eagerInDefaultApp() {
            eagerness = EAGER_IN_DEFAULT_APP;
            return this;
        }

        public b_2<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing factory for " + provided);
            }
            return new b_2<>(provided, dependencies, factory, eagerness);
        }
    }
}
