// Stand-in for Firebase's event subscriber interface: only the members that the app's Firebase code calls.
package b.b.c.a;

import java.util.concurrent.Executor;

/** Subscribes handlers to events of a type. */
public interface d {
    /** Subscribes on the default executor. */
    <T> void a(Class<T> type, b_2<? super T> handler);

    /** Subscribes on the given executor. */
    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
