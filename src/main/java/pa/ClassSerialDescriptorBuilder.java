package pa;

import kotlin.collections.CollectionsKt;

/**
 * kotlinx.serialization's ClassSerialDescriptorBuilder under the name the callers use, over the
 * library builder b; a(builder, name, descriptor) adds a required element without annotations.
 */
public final class ClassSerialDescriptorBuilder {
    public final kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder b;

    public ClassSerialDescriptorBuilder(kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder) {
        this.b = builder;
    }

    public static void a(ClassSerialDescriptorBuilder builder, String elementName, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        builder.b.element(elementName, descriptor, CollectionsKt.emptyList(), false);
    }
}
