// Stand-in for Firebase's event publisher interface: only the members that the app's Firebase code calls.
package b.b.c.a;

/** Publishes events to the subscribed handlers. */
public interface c_2 {
    void a(a_2<?> event);
}
