/*
 * Every SerialDescriptor member first forces the lazy value and then answers from the descriptor
 * that deferred returned. Later calls reuse that same descriptor.
 */
package sa;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * A descriptor built on first use (kotlinx.serialization.json's defer): every call goes to the
 * descriptor that deferred gives, which is asked for once.
 */
public final class p implements SerialDescriptor {
    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls run deferred only
     * once.
     */
    private final Lazy<Object> original;

    public p(Function0<?> deferred) {
        this.original = LazyKt.lazy((Function0<Object>) deferred);
    }

    /**
     * A result that is not a SerialDescriptor fails here with a ClassCastException.
     */
    private SerialDescriptor original() {
        return (SerialDescriptor) this.original.getValue();
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    /**
     * For an unknown name, this returns whatever the deferred descriptor returns, which in kotlinx
     * is UNKNOWN_NAME (-3).
     */
    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }
}
