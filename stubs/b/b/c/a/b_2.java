// Stand-in for Firebase's event handler interface: only the members that the app's Firebase code calls.
package b.b.c.a;

/** Receives events of one type. */
public interface b_2<T> {
    void a(a_2<T> event);
}
