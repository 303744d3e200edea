// Stand-in for Firebase's analytics connector interface: only the members that the app's Firebase code calls.
package com.google.firebase.analytics.a;

/** The analytics connector. */
public interface a_2 {
}
