package com.bumptech.glide;

public abstract class q implements Cloneable {

    public a4.d_2 a = a4.b_2.b;

    /**
     * Returns a copy of this object with the same options selected.
     */
    @Override
    public final q clone() {
        try {
            // Shallow copy: the clone shares the same object in field a with this instance.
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
            return c4.q.b(a, other.a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0; field a alone drives both equality and hashing.
        return a != null ? a.hashCode() : 0;
    }
}
