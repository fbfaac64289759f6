package a4;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's Transition under its short name.
 */
public interface c_2<R> extends Transition<R> {
}
