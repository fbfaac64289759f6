/*
 * Hands navArgs() the fragment's argument bundle on demand.
 */
package app.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The argument producer of navArgs() (kind 0): the fragment's arguments, which must be set.
 */
public final class ArgumentsProducer implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public ArgumentsProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The bundle is read when invoke runs, not in the constructor, so arguments set after
        // construction are still seen; a missing bundle fails at once with an
        // IllegalStateException.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return arguments;
    }
}
