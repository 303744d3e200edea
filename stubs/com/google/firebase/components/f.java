// Stand-in for Firebase's component dependency: only the members that the app's Firebase code calls.
package com.google.firebase.components;

import java.util.Objects;

/** A dependency of a component on a type, either required or optional. */
public final class f {
    private final Class<?> anInterface;
    private final boolean required;

    public f(Class<?> anInterface, boolean required) {
        this.anInterface = anInterface;
        this.required = required;
    }

    /** The type depended on. */
    public Class<?> a() {
        return anInterface;
    }

    /** Whether a provider for the type must exist. */
    public boolean b() {
        return required;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f other && other.anInterface == anInterface && other.required == required;
    }

    @Override
    public int hashCode() {
        return Objects.hash(anInterface, required);
    }

    @Override
    public String toString() {
        return (required ? "required " : "optional ") + anInterface.getName();
    }
}
