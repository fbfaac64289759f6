package w8;

import java.io.Serializable;

/**
 * A pair of values as the callers read it: a is the first, b the second. toPair() gives kotlin's
 * Pair of the same values.
 */
public final class Pair<A, B> implements Serializable {
    public final A a;
    public final B b;

    public Pair(A first, B second) {
        this.a = first;
        this.b = second;
    }

    public A getFirst() {
        return this.a;
    }

    public B getSecond() {
        return this.b;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(this.a, this.b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Pair && java.util.Objects.equals(this.a, ((Pair<?, ?>) other).a) && java.util.Objects.equals(this.b, ((Pair<?, ?>) other).b);
    }

    @Override
    public int hashCode() {
        return (this.a == null ? 0 : this.a.hashCode()) * 31 + (this.b == null ? 0 : this.b.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.a + ", " + this.b + ')';
    }
}
