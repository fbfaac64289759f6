package a4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

/**
 * Glide's DrawableCrossFadeTransition under its short name, with the library's default duration
 * (300 ms) and no cross fade.
 */
public final class a_2 extends DrawableCrossFadeTransition implements c_2<Drawable> {
    public a_2() {
        super(300, false);
    }
}
