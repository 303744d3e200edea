// Stand-in for Firebase's event class: only the members that the app's Firebase code calls.
package b.b.c.a;

/** An event: a payload with the type it is published under. */
public class a_2<T> {
    private final Class<T> type;
    private final T payload;

    public a_2(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    /** The payload. */
    public T a() {
        return payload;
    }

    /** The type. */
    public Class<T> b() {
        return type;
    }
}
