package a4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Glide's TransitionFactory under its short name: h(source) builds the transition for a data
 * source given by its number (DataSource's position plus one, so 5 is MEMORY_CACHE).
 */
public interface d_2<R> extends TransitionFactory<R> {
    c_2 h(int source);

    @Override
    @SuppressWarnings("unchecked")
    default Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        return h(dataSource.ordinal() + 1);
    }
}
