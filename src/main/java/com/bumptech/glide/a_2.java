package com.bumptech.glide;

/**
 * Transition options for any resource type; the Glide context's default, with no transition.
 */
public final class a_2 extends q {
}
