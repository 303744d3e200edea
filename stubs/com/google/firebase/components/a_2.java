// Stand-in for Firebase's component sorter: only the members that the app's Firebase code calls.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Orders components so that each one comes after the components providing its dependencies. */
public final class a_2 {
    private a_2() {}

    /**
     * Returns the components in dependency order, keeping the given order where it is free.
     * Dependencies that no component provides are ignored. Throws {@link i} on a cycle.
     */
    public static List<b_2<?>> a(List<b_2<?>> components) {
        Map<Class<?>, List<b_2<?>>> providers = new HashMap<>();
        for (b_2<?> component : components) {
            for (Class<?> type : component.a()) {
                providers.computeIfAbsent(type, k -> new ArrayList<>()).add(component);
            }
        }
        List<b_2<?>> sorted = new ArrayList<>();
        Map<b_2<?>, Boolean> done = new HashMap<>(); // false while being visited, true once placed
        for (b_2<?> component : components) {
            visit(component, providers, done, sorted);
        }
        return sorted;
    }

    private static void visit(
            b_2<?> component, Map<Class<?>, List<b_2<?>>> providers,
            Map<b_2<?>, Boolean> done, List<b_2<?>> sorted) {
        Boolean state = done.get(component);
        if (Boolean.TRUE.equals(state)) {
            return;
        }
        if (Boolean.FALSE.equals(state)) {
            throw new i("Dependency cycle detected at component " + component);
        }
        done.put(component, false);
        for (f dependency : component.b()) {
            for (b_2<?> provider : providers.getOrDefault(dependency.a(), List.of())) {
                visit(provider, providers, done, sorted);
            }
        }
        done.put(component, true);
        sorted.add(component);
    }
}
