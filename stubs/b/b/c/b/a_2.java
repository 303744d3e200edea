// Stand-in for Firebase's provider interface: only the members that the first-commit code calls.
package b.b.c.b;

/** Supplies an instance. */
public interface a_2<T> {
    T get();
}
