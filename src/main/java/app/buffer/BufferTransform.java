/*
 * Glide resource conversion: takes a resource and options, returns a resource.
 */
package app.buffer;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface BufferTransform {
    Resource apply(Resource payload, Options options);
}
