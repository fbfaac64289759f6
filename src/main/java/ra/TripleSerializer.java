package ra;

import kotlinx.serialization.KSerializer;

/**
 * The serializers of a Triple's three parts (kotlinx.serialization's TripleSerializer keeps them as
 * a, b and c); serializer() gives the library's Triple serializer over them.
 */
public final class TripleSerializer<A, B, C> {
    public final KSerializer<A> a;
    public final KSerializer<B> b;
    public final KSerializer<C> c;

    public TripleSerializer(KSerializer<A> aSerializer, KSerializer<B> bSerializer, KSerializer<C> cSerializer) {
        this.a = aSerializer;
        this.b = bSerializer;
        this.c = cSerializer;
    }

    public KSerializer<kotlin.Triple<A, B, C>> serializer() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.TripleSerializer(this.a, this.b, this.c);
    }
}
