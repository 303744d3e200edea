/*
 * Delivers events to handlers subscribed by type, each handler running on the executor it was
 * registered with. Until a() first runs, published events are only queued. a() detaches that queue
 * under the lock and replays it, and from then on publishing dispatches at once. The value of
 * event.b() is the key used to find an event's handlers.
 */
package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** A pub sub bus; events published before {@link #a()} runs are queued and delivered then. */
class p implements b.b.c.a.c_2, b.b.c.a.d {
    /**
     * Per-type handler maps. The inner maps are concurrent, so a returned entry set can be
     * iterated outside the lock while new handlers are added.
     */
    private final Map<Class<?>, ConcurrentHashMap<b.b.c.a.b_2<Object>, Executor>> a =
            new HashMap<>();
    /**
     * Non-null only until a() runs; null means events are dispatched immediately.
     */
    private Queue<b.b.c.a.a_2<?>> b = new ArrayDeque<>();
    private final Executor c;

    p(Executor executor) {
        this.c = executor;
    }

    /**
     * Gives a live view of the handlers for the event's key, or an empty set when none subscribed.
     */
    private synchronized Set<Map.Entry<b.b.c.a.b_2<Object>, Executor>> b(b.b.c.a.a_2<?> event) {
        final ConcurrentHashMap<b.b.c.a.b_2<Object>, Executor> subscribers =
                a.get(event.b());
        if (subscribers == null) {
            return Collections.emptySet();
        }

        return subscribers.entrySet();
    }

    /**
     * Only the first call finds a queue; it sets the field to null under the lock, so later calls
     * deliver nothing twice.
     */
    final void a() {
        Queue<b.b.c.a.a_2<?>> events = null;
        synchronized (this) {
            if (b != null) {
                events = b;
                b = null;
            }
        }

        if (events != null) {
            for (b.b.c.a.a_2<?> event : events) {
                a(event);
            }
        }
    }

    /**
     * While the queue exists the event is only added to it; otherwise each handler gets it on its
     * own executor.
     */
    public void a(final b.b.c.a.a_2<?> event) {
        com.google.android.gms.common.internal.q.a(event);
        synchronized (this) {
            if (b != null) {
                b.add(event);
                return;
            }
        }

        for (final Map.Entry<b.b.c.a.b_2<Object>, Executor> entry : b(event)) {
            entry.getValue().execute(() -> ((b.b.c.a.b_2) entry.getKey()).a(event));
        }
    }

    @Override
    public <T> void a(Class<T> type, b.b.c.a.b_2<? super T> handler) {
        // Falls back to the executor given to the constructor.
        a(type, c, handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> void a(Class<T> type, Executor executor, b.b.c.a.b_2<? super T> handler) {
        com.google.android.gms.common.internal.q.a(type);
        com.google.android.gms.common.internal.q.a(handler);
        com.google.android.gms.common.internal.q.a(executor);
        // The first subscription for a type creates its map; registering the same handler again
        // replaces its executor.
        if (!a.containsKey(type)) {
            a.put(type, new ConcurrentHashMap<>());
        }

        ConcurrentHashMap<b.b.c.a.b_2<Object>, Executor> handlers =
                a.get(type);
        handlers.put((b.b.c.a.b_2<Object>) handler, executor);
    }
}
