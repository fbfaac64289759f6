package com.google.android.material.datepicker;

/**
 * A date picker action that is not available in this app; g0() always throws.
 */
public class p {

    public final void g0() {
        throw new UnsupportedOperationException("date picker action not available");
    }
}
