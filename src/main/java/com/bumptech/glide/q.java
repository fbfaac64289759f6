/*
 * Holds one transition factory option, defaulting to the no-transition factory, and bases cloning,
 * equality and hashing on it.
 */
package com.bumptech.glide;

public abstract class q implements Cloneable {

    public com.bumptech.glide.request.transition.TransitionFactory a = com.bumptech.glide.request.transition.NoTransition.getFactory();

    /**
     * Returns a copy of this object with the same options selected.
     */
    @Override
    public final q clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares the same factory instance
            // as the original.
            return (q) super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof q) {
            q other = (q) o;
            return com.bumptech.glide.util.Util.bothNullOrEqual(a, other.a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only a; a null factory hashes to 0.
        return a != null ? a.hashCode() : 0;
    }
}
