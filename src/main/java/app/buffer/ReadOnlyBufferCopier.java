package app.buffer;

import g3.i;

import i3.a0_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import c4.b_2;

import p3.b0_2;

import t3.d_2;

public final class ReadOnlyBufferCopier implements BufferTransform {
    /**
     * Shared instance in mode 0, which returns its input unchanged.
     */
    public static final ReadOnlyBufferCopier INSTANCE = new ReadOnlyBufferCopier(0);
    public final int mode;

    public ReadOnlyBufferCopier(int mode) {
        this.mode = mode;
    }

    @Override
    public final a0_2 apply(a0_2 input, i options) {
        // Any mode other than 0 replaces the input with a copy of its bytes.
        switch (this.mode) {
            case 0:
                // mode 0 hands the input back unchanged
                break;
            default:
                {
                    // copies the buffer behind the input into a byte array
                    ByteBuffer buffer = ((t3.i) ((d_2) input.get()).a.b).a.d.asReadOnlyBuffer();
                    AtomicReference bufferRef = c4.c_2.a;
                    b_2 backingArray;
                    if (!buffer.isReadOnly() && buffer.hasArray()) {
                        byte[] array = buffer.array();
                        int arrayOffset = buffer.arrayOffset();
                        int limit = buffer.limit();
                        backingArray = new b_2(arrayOffset, array, limit);
                    } else {
                        backingArray = null;
                    }
                    byte[] bytes;
                    if (backingArray != null && backingArray.b == 0 && backingArray.c == ((byte[]) backingArray.d).length) {
                        bytes = buffer.array();
                    } else {
                        // Copies limit bytes from index 0 whatever the current position is, e.g.
                        // limit 16 gives a 16-byte array even if position was 8.
                        ByteBuffer copy = buffer.asReadOnlyBuffer();
                        bytes = new byte[copy.limit()];
                        ((Buffer) copy).position(0);
                        copy.get(bytes);
                    }
                    input = new b0_2(bytes);
                    break;
                }
        }
        return input;
    }
}
