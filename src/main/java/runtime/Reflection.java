package runtime;

/**
 * kotlin.jvm.internal.Reflection under a short name: the class reference of a Java class.
 */
public final class Reflection {
    private Reflection() {
    }

    /** The Kotlin class of a Java class (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass). */
    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static ClassRef classOf(Class javaClass) {
        return new ClassRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass));
    }
}
