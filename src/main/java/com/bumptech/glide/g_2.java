/*
 * Holds the objects an image load shares, and binds them to the application context rather than to
 * the context passed in. The constructor stores its collaborators, fixes i at 4 and hands the
 * registry factory to a Lazy. a() returns that Lazy's get() cast to j.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import c4.Lazy;

import app.webview.compat.CompatAdapter;

import e0.TargetFactory;

import i3.DecodeProvider;

import j3.Engine;

import pc.ModuleRegistry;

import app.util.MemoryCache;

import v3.RegistryFactory;

import y3.Registry;

import java.util.List;

public final class g_2 extends ContextWrapper {
    public static final a_2 k = new a_2();

    public Registry j;

    public final Engine a;
    public final int i;
    public final ModuleRegistry d;
    public final List e;
    public final Lazy b;
    public final MemoryCache c;
    public final TargetFactory f;
    public final DecodeProvider g;
    public final CompatAdapter h;

    public g_2(Context context, Engine engine, RegistryFactory registryFactory, MemoryCache memoryCache, ModuleRegistry moduleRegistry, TargetFactory targetFactory, List registries, DecodeProvider decodeProvider, CompatAdapter compatAdapter) {
        // Wrapping the application context keeps this object from holding on to the caller's own
        // context, such as an Activity.
        super(context.getApplicationContext());
        this.a = engine;
        this.c = memoryCache;
        this.d = moduleRegistry;
        this.e = registries;
        this.f = targetFactory;
        this.g = decodeProvider;
        this.h = compatAdapter;
        this.i = 4;
        this.b = new Lazy(registryFactory);
    }

    /**
     * Whatever b.get() returns is cast to j here, so a value of the wrong type fails with
     * ClassCastException at this call.
     */
    public final j a() {
        return (j) this.b.get();
    }
}
