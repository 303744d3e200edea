// Stand-in for Firebase's component registrar: only the members that the app's Firebase code calls.
package com.google.firebase.components;

import java.util.List;

/** Supplies components to a runtime. */
public interface e {
    List<b_2<?>> getComponents();
}
