// Stand-in for Firebase's provider interface: only the members that the app's Firebase code calls.
package b.b.c.b;

/** Supplies an instance. */
public interface a_2<T> {
    T get();
}
