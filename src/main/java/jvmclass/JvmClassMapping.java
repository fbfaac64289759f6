package jvmclass;

import runtime.ClassRef;

/**
 * kotlin.jvm.JvmClassMappingKt under a short name: the Java class of a class reference.
 */
public final class JvmClassMapping {
    private JvmClassMapping() {
    }

    public static Class toJavaClass(ClassRef classRef) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(classRef.kClass);
    }
}
