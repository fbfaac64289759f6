package r3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/**
 * Glide's DrawableTransitionOptions under its short name: a is the transition factory to use (null
 * for the library's default).
 */
public final class b_2 extends TransitionOptions<b_2, Drawable> {
    public a4.d_2 a;
}
