package app.buffer;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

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
    public final Resource apply(Resource input, Options options) {
        // Any mode other than 0 replaces the input with a copy of its bytes.
        switch (this.mode) {
            case 0:
                // mode 0 hands the input back unchanged
                break;
            default:
                {
                    // copies the buffer behind the input into a byte array
                    ByteBuffer buffer = ((GifDrawable) input.get()).getBuffer();
                    // The backing array when it spans the whole buffer, else a copy of it.
                    input = new BytesResource(ByteBufferUtil.toBytes(buffer));
                    break;
                }
        }
        return input;
    }
}
