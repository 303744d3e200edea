/*
 * Exercises the library's short-named classes only through the calls shown here. The tests expect
 * an n, built from an executor, registrars and b_2 components, to answer a(Class) lookups and to
 * create eager components on a(boolean). They also expect the objects looked up for c_2 and d to
 * publish and subscribe events, test p on its own, and check the analytics wrapper against
 * published changes. Every test uses DIRECT or a recording executor, so each task either runs
 * inside the triggering call or waits until it is run by hand.
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import b.b.c.a.c_2;
import b.b.c.a.d;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.b.Y;
import com.google.android.gms.measurement.b.o;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseComponentsTest {
    /**
     * Runs each task on the calling thread, so factories and handlers finish before the triggering
     * call returns and the asserts can follow directly.
     */
    private static final Executor DIRECT = Runnable::run;

    /** Provides the length of the String it depends on, or -1 without one. */
    private static b_2<Integer> lengthOfString(boolean required) {
        // The factory looks up the String dependency and returns its length, for example 5 for
        // "hello". If the lookup yields null, as with an optional dependency that nothing
        // provides, it returns -1.
        return b_2.builder(Integer.class)
                .add(new f(String.class, required))
                .factory(container -> {
                    String text = container.a(String.class);
                    return text == null ? -1 : text.length();
                })
                .build();
    }

    @Test
    public void providesInstancesFromRegistrarsAndExtraComponents() {
        // The registrar's component depends on the extra component that is listed after it.
        e registrar = () -> List.of(lengthOfString(true));
        // b_2.a registers "hello" under both String and CharSequence, so both lookups are expected
        // to return that same value.
        n runtime = new n(DIRECT, List.of(registrar), b_2.a("hello", String.class, CharSequence.class));

        assertEquals("hello", runtime.a(String.class));
        assertEquals("hello", runtime.a(CharSequence.class));
        assertEquals(Integer.valueOf(5), runtime.a(Integer.class));
    }

    @Test
    public void checksOnlyRequiredDependencies() {
        // With the dependency required and no String anywhere, construction itself is expected to
        // throw i. Made optional, the same component builds and yields -1.
        i error = assertThrows(i.class, () -> new n(DIRECT, List.of(), lengthOfString(true)));
        assertTrue(error.getMessage(), error.getMessage().startsWith("Unsatisfied dependency for component"));

        assertEquals(Integer.valueOf(-1), new n(DIRECT, List.of(), lengthOfString(false)).a(Integer.class));
    }

    @Test
    public void initializeCreatesEagerComponentsForTheKindOfApp() {
        // Runs once for each kind of app with fresh counters, so each round counts only its own
        // creations.
        for (boolean defaultApp : new boolean[] {false, true}) {
            AtomicInteger always = new AtomicInteger();
            AtomicInteger inDefaultApp = new AtomicInteger();
            AtomicInteger lazy = new AtomicInteger();
            n runtime = new n(DIRECT, List.of(),
                    b_2.builder(Integer.class).factory(c -> always.incrementAndGet()).alwaysEager().build(),
                    b_2.builder(Long.class).factory(c -> (long) inDefaultApp.incrementAndGet())
                            .eagerInDefaultApp().build(),
                    b_2.builder(String.class).factory(c -> "" + lazy.incrementAndGet()).build());

            runtime.a(defaultApp);

            // The alwaysEager factory runs once in either round, the eagerInDefaultApp one only
            // when true is passed, and the plain one never, since nothing looks up String.
            assertEquals(1, always.get());
            assertEquals(defaultApp ? 1 : 0, inDefaultApp.get());
            assertEquals(0, lazy.get());
        }
    }

    @Test
    public void eventsPublishedBeforeInitializeAreDeliveredAfterIt() {
        List<String> received = new ArrayList<>();
        // This eager component subscribes while it is created, i.e. during a(true).
        b_2<Integer> listener = b_2.builder(Integer.class)
                .add(new f(d.class, true))
                .factory(c -> {
                    // The subscription is made inside the factory, so it exists only once a(true)
                    // has created this component.
                    c.a(d.class).a(String.class, DIRECT, event -> received.add(event.a()));
                    return 1;
                })
                .alwaysEager()
                .build();
        n runtime = new n(DIRECT, List.of(), listener);

        // Published before the subscriber exists, the event is expected to be kept rather than
        // lost, and to reach the subscriber once a(true) runs.
        runtime.a(c_2.class).a(new b.b.c.a.a_2<>(String.class, "early"));
        assertEquals(List.of(), received);

        runtime.a(true);
        assertEquals(List.of("early"), received);
    }

    @Test
    public void busDeliversToHandlersOfTheEventTypeOnTheirExecutors() {
        // Recording executors: they keep the tasks instead of running them.
        List<Runnable> byDefault = new ArrayList<>();
        List<Runnable> own = new ArrayList<>();
        List<Runnable> other = new ArrayList<>();
        List<String> received = new ArrayList<>();
        // byDefault serves every handler that is registered without an executor of its own.
        p bus = new p(byDefault::add);
        bus.a(); // no queueing from now on
        bus.a(String.class, event -> received.add("default:" + event.a()));
        // This handler names its own executor, so its task goes to own instead of byDefault.
        bus.a(String.class, own::add, event -> received.add("own:" + event.a()));
        bus.a(Integer.class, other::add, event -> received.add("integer:" + event.a()));

        bus.a(new b.b.c.a.a_2<>(String.class, "x"));

        assertEquals(List.of(), received); // nothing ran outside the handlers' executors
        assertEquals(List.of(), other);
        // Running own first puts "own:x" before "default:x": delivery order follows when each
        // executor runs its tasks, not the order of registration.
        own.forEach(Runnable::run);
        assertEquals(List.of("own:x"), received);
        byDefault.forEach(Runnable::run);
        assertEquals(List.of("own:x", "default:x"), received);
    }

    @Test
    public void analyticsWrapperIsSharedAndFollowsDataCollectionChanges() {
        Context context = RuntimeEnvironment.getApplication();
        n runtime = new n(DIRECT, List.of());
        runtime.a(true);
        d subscriber = runtime.a(d.class);

        // A second call with other flags returns the first call's object, so a single wrapper is
        // shared across calls.
        Object shared = com.google.firebase.analytics.a.b_2.a(new b.b.c.b_2(false, true), context, subscriber);
        assertSame(shared, com.google.firebase.analytics.a.b_2.a(new b.b.c.b_2(true, false), context, subscriber));

        // The default app's flag (false) is the initial one; published changes then switch it.
        AppMeasurement measurement = Y.a(context, o.a(new Bundle())).x();
        assertFalse(measurement.isMeasurementEnabled());
        // Publishing a_2(true) through the runtime's c_2 turns measurement on for the same
        // AppMeasurement, and a_2(false) turns it off again.
        runtime.a(c_2.class).a(new b.b.c.a.a_2<>(b.b.c.a_2.class, new b.b.c.a_2(true)));
        assertTrue(measurement.isMeasurementEnabled());
        runtime.a(c_2.class).a(new b.b.c.a.a_2<>(b.b.c.a_2.class, new b.b.c.a_2(false)));
        assertFalse(measurement.isMeasurementEnabled());
    }
}
