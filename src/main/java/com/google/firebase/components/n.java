package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A {@link j} that registers a provider for every component given to it and checks that their
 * required dependencies are present.
 */
public final class n extends j {
    /**
     * Maps every type a component declares to that component's provider.
     */
    private final Map<Class<?>, r<?>> b = new HashMap<>();
    private final p c;
    private final List<b_2<?>> a;

    public n(
            Executor defaultExecutor, Iterable<e> registrars, b_2<?>... additionalComponents) {
        c = new p(defaultExecutor);

        List<b_2<?>> componentsInternal = new ArrayList<>();

        // This entry is added before any registrar's components.
        componentsInternal.add(
                b_2.a(c, p.class, b.b.c.a.d.class, b.b.c.a.c_2.class));

        for (e registrar : registrars) {
            componentsInternal.addAll(registrar.getComponents());
        }
        Collections.addAll(componentsInternal, additionalComponents);

        this.a = Collections.unmodifiableList(a_2.a(componentsInternal));

        // Register a provider for each component.
        for (b_2<?> component : a) {
            // All types of one component share a single provider. If several components claim a
            // type, the last one registered wins.
            a(component);
        }

        // Runs only after every provider is registered, so a dependency on a component listed
        // later still counts.
        a();
    }

    private void a() {
        for (b_2<?> component : a) {
            for (f dependency : component.b()) {
                // Only dependencies for which b() holds must be present. Others may be absent
                // without an error.
                if (dependency.b() && !b.containsKey(dependency.a())) {
                    throw new i(
                            String.format(
                                    "Unsatisfied dependency for component %s: %s", component, dependency.a()));
                }
            }
        }
    }

    private <T> void a(final b_2<T> component) {
        r provider = new r<>(component.c(), new t(component, this));
        for (Class<? super T> type : component.a()) {
            b.put(type, provider);
        }
    }

    /**
     * Triggers creation of eager components, then delivers the events queued on the bus.
     *
     * @param isDefaultApp whether this is being called for the default app or not.
     */
    public final void a(boolean isDefaultApp) {
        // Requesting the first listed type is enough because all of a component's types share one
        // provider.
        for (final b_2<?> component : a) {
            if (component.e()
                    || (component.f() && isDefaultApp)) {
                // Request the component in order to trigger instantiation.
                a(component.a()
                        .iterator()
                        .next());
            }
        }
        // Queued events are delivered only after the eager requests above, so handlers subscribed
        // during those requests also receive them.
        c.a();
    }

    @Override
    public final <T> b.b.c.b.a_2<T> b(Class<T> anInterface) {
        com.google.android.gms.common.internal.q.a(anInterface, "Null interface requested.");
        // Returns null for a type that no component provides.
        return (b.b.c.b.a_2<T>) b.get(anInterface);
    }
}
