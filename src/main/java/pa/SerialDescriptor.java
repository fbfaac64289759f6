package pa;

import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * kotlinx.serialization's SerialDescriptor under the name the callers use, with the short names
 * they call: b() the serial name, c() the kind, d() the element count, e(i) an element's name, i(i)
 * its annotations and j(i) its descriptor.
 */
public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
    default String b() {
        return getSerialName();
    }

    default SerialKind c() {
        return getKind();
    }

    default int d() {
        return getElementsCount();
    }

    default String e(int index) {
        return getElementName(index);
    }

    default List<java.lang.annotation.Annotation> i(int index) {
        return getElementAnnotations(index);
    }

    default SerialDescriptor j(int index) {
        return of(getElementDescriptor(index));
    }

    /** The given descriptor under this name: itself when it already is one, else a view of it. */
    static SerialDescriptor of(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        if (descriptor instanceof SerialDescriptor) {
            return (SerialDescriptor) descriptor;
        }
        return new SerialDescriptorView(descriptor);
    }
}
