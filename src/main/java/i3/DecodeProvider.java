package i3;

import com.bumptech.glide.TransitionOptions;

import java.util.HashMap;

/**
 * The default transition options of the Glide context, by resource class.
 */
public class DecodeProvider extends HashMap<Class<?>, TransitionOptions<?, ?>> {
}
