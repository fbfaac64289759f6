package playback;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

/**
 * The platform's Han-to-Latin transliterator, looked up once: a pair of its transliterate(String)
 * method and the instance, or null where the platform has none.
 */
public final class PinyinBridge {
    public static final Lazy CONVERTER = LazyKt.lazy(() -> {
        try {
            Class<?> transliterator = Class.forName("android.icu.text.Transliterator");
            Object instance = transliterator.getMethod("getInstance", String.class).invoke(null, "Han-Latin; Latin-ASCII");
            Method transliterate = transliterator.getMethod("transliterate", String.class);
            return new Pair(transliterate, instance);
        } catch (Throwable t) {
            return null;
        }
    });

    private PinyinBridge() {
    }
}
