package analytics.internal;

import android.content.Context;
import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the Umeng common SDK's internal start-up of its worker machinery (not in the
 * tree). No worker is started; the analytics stand-in sends nothing.
 */
public final class Coroutines {
    /** Set only by the emoji loader's constructor below: the loaded emoji font and its metadata. */
    public MetadataRepo repo;

    private Coroutines() {
    }

    /**
     * The name is shared with the emoji font loader's result: the typeface with the emoji
     * metadata read from the font file (emoji2's MetadataRepo.create).
     */
    public Coroutines(Typeface typeface, ByteBuffer metadata) throws IOException {
        this.repo = MetadataRepo.create(typeface, metadata);
    }

    /**
     * Starts block in scope with the scope's own context and the default start (kotlinx.coroutines'
     * launch with its two optional arguments left out, mask 3).
     */
    public static Job launch(CoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void setup(Context context) {
    }

    public static void initCoroutines(Context context) {
    }
}
