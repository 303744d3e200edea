// Stand-in for Firebase's component factory: only the members that the app's Firebase code calls.
package com.google.firebase.components;

/** Creates a component's instance, reading its dependencies from the given container. */
public interface h<T> {
    T a(j container);
}
