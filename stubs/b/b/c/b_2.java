// Stand-in for Firebase's app class: only the members that the app's Firebase code calls.
package b.b.c;

/** An app, reduced to the two flags the analytics wrapper reads. */
public class b_2 {
    private final boolean dataCollectionDefaultEnabled;
    private final boolean defaultApp;

    public b_2(boolean dataCollectionDefaultEnabled, boolean defaultApp) {
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
        this.defaultApp = defaultApp;
    }

    /** Whether data collection is enabled by default. */
    public boolean e() {
        return dataCollectionDefaultEnabled;
    }

    /** Whether this is the default app. */
    public boolean f() {
        return defaultApp;
    }
}
