/*
 * Immutable, serializable window placement made of integer x and y and a float scale, with
 * value-based equals, hashCode and toString; decoding goes through FloatingWindowPropsSerializer,
 * which calls the four-argument constructor with a bitmask of the fields it read.
 */
package app.carpet;

import a2.Strings;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FloatingWindowProps {

    public static final FloatingWindowPropsCompanion Companion = new FloatingWindowPropsCompanion();
    public final float scale;
    public final int x;
    public final int y;

    // Used by the serializer: all three fields (mask 7) must have been seen.
    public FloatingWindowProps(float scale, int flags, int x, int y) {
        // Bit 0 stands for x, bit 1 for y, bit 2 for scale; a mask of 5 (y absent) fails this
        // check and throws.
        if (7 == (flags & 7)) {
            this.x = x;
            this.y = y;
            this.scale = scale;
        } else {
            PluginExceptionsKt.throwMissingFieldException(flags, 7, FloatingWindowPropsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Takes the fields in x, y, scale order, unlike the serializer constructor, which puts scale
     * first.
     */
    public FloatingWindowProps(int x, int y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatingWindowProps)) {
            return false;
        }
        FloatingWindowProps props = (FloatingWindowProps) other;
        if (this.x != props.x) {
            return false;
        }
        if (this.y != props.y) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.scale, props.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from x's hash times 31; y is folded in by Strings.combineHash and scale's hash is
        // added last.
        int result = Integer.hashCode(this.x) * 31;
        int yHash = Strings.combineHash(this.y, result, 31);
        return Float.hashCode(this.scale) + yHash;
    }

    @Override
    public final String toString() {
        return Strings.describe(this.x, this.y, "FloatingWindowProps(x=", ", y=", ", scale=").append(this.scale).append(")").toString();
    }

    // The shared serializer, for Kotlin callers that write ClassName.serializer().
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<FloatingWindowProps> serializer() {
        return Companion.serializer();
    }
}
