// Stand-in for Firebase's missing-dependency exception: only the members that the app's Firebase code calls.
package com.google.firebase.components;

/** Thrown when components cannot be wired together. */
public class i extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public i(String message) {
        super(message);
    }
}
