// Stand-in for Firebase's data-collection-default-change event payload: only the members that the app's Firebase code calls.
package b.b.c;

/** Says whether data collection is now enabled by default. */
public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        this.a = enabled;
    }
}
