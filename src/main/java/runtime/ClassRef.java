package runtime;

import kotlin.reflect.KClass;

/**
 * A Kotlin class reference (kotlin.reflect.KClass) as {@link Reflection#classOf(Class)} makes it.
 */
public final class ClassRef {
    public final KClass kClass;

    public ClassRef(KClass kClass) {
        this.kClass = kClass;
    }
}
