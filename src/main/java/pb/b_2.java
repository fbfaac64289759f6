package pb;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Helpers called under this name. f(name, kind, typeParameters) builds a descriptor with no elements
 * (kotlinx.serialization's buildSerialDescriptor); n(condition, message) is Hilt's
 * Preconditions.checkState.
 */
public final class b_2 {
    private b_2() {
    }

    public static pa.SerialDescriptor f(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return pa.SerialDescriptor.of(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE));
    }

    public static void n(boolean condition, String message) {
        dagger.hilt.internal.Preconditions.checkState(condition, message);
    }

    /** The WebView APK's object behind the handler as the boundary interface (castToSuppLibClass). */
    public static <T> T h(Class<T> boundaryInterface, java.lang.reflect.InvocationHandler handler) {
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryInterface, handler);
    }
}
