package app.buffer;

import g3.i;

import i3.a0_2;

public interface BufferTransform {
    /**
     * Implementations may hand back the same payload object they were given.
     */
    a0_2 apply(a0_2 payload, i options);
}
