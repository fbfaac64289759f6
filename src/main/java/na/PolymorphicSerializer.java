package na;

import kotlin.reflect.KClass;

/**
 * kotlinx.serialization's PolymorphicSerializer as the callers read it: a is the base class, whose
 * c() gives its simple name; serializer() gives the library's serializer for it.
 */
public final class PolymorphicSerializer<T> {
    public final BaseClass<T> a;

    public PolymorphicSerializer(KClass<T> baseClass) {
        this.a = new BaseClass<>(baseClass);
    }

    public kotlinx.serialization.PolymorphicSerializer<T> serializer() {
        return new kotlinx.serialization.PolymorphicSerializer<>(this.a.a);
    }

    /** The base class; c() is its simple name. */
    public static final class BaseClass<T> {
        public final KClass<T> a;

        public BaseClass(KClass<T> kClass) {
            this.a = kClass;
        }

        public String c() {
            return this.a.getSimpleName();
        }
    }
}
