package com.bumptech.glide;

/**
 * Glide's registry of model loaders, decoders and encoders, as the Glide context hands it out.
 */
public class j extends Registry {
}
