package ra;

/**
 * An enum's serializer as the callers read it: a holds the constants in declaration order;
 * serializer(name) gives the library's enum serializer for them.
 */
public final class u_2<T extends Enum<T>> {
    public final Enum[] a;

    public u_2(T[] values) {
        this.a = values;
    }

    @SuppressWarnings("unchecked")
    public kotlinx.serialization.KSerializer<T> serializer(String serialName) {
        return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer(serialName, (T[]) this.a);
    }
}
