/*
 * Lets a library descriptor stand where pa.SerialDescriptor is expected; SerialDescriptor.of
 * builds one when the descriptor is not already that type. Each member returns what a returns for
 * the same arguments, and the interface's short names reach a through these overrides.
 */
package pa;

import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * A pa.SerialDescriptor over a library descriptor: every call goes to the descriptor it wraps.
 */
public final class SerialDescriptorView implements SerialDescriptor {
    public final kotlinx.serialization.descriptors.SerialDescriptor a;

    public SerialDescriptorView(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        this.a = descriptor;
    }

    @Override
    public String getSerialName() {
        return this.a.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return this.a.getKind();
    }

    @Override
    public boolean isNullable() {
        return this.a.isNullable();
    }

    @Override
    public boolean isInline() {
        return this.a.isInline();
    }

    @Override
    public int getElementsCount() {
        return this.a.getElementsCount();
    }

    @Override
    public List<java.lang.annotation.Annotation> getAnnotations() {
        return this.a.getAnnotations();
    }

    @Override
    public String getElementName(int index) {
        return this.a.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return this.a.getElementIndex(name);
    }

    @Override
    public List<java.lang.annotation.Annotation> getElementAnnotations(int index) {
        return this.a.getElementAnnotations(index);
    }

    /**
     * Returns the library descriptor unwrapped; the interface's j(index) wraps it through
     * SerialDescriptor.of.
     */
    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getElementDescriptor(int index) {
        return this.a.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.a.isElementOptional(index);
    }

    /**
     * Equality follows the wrapped descriptor. Two views compare their a fields, and a view
     * compared with anything else asks a.equals(other), so a view over d equals d itself.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof SerialDescriptorView ? this.a.equals(((SerialDescriptorView) other).a) : this.a.equals(other);
    }

    /**
     * Uses a's hash, which keeps it consistent with the equals above.
     */
    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return this.a.toString();
    }
}
