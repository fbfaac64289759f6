package app.measure;

import android.graphics.Typeface;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearanceFontCallback;

import text.layout.TextWidthMeasurer;

/**
 * Font callback of a text measurer (kind 1): once a font arrives late or fails to load, the
 * measured width is stale, so the measurer is marked dirty and its delegate told of the change.
 */
public final class TextPaintHolder extends TextAppearanceFontCallback {
    public final int kind;
    public final TextWidthMeasurer measurer;

    public TextPaintHolder(int kind, TextWidthMeasurer measurer) {
        this.kind = kind;
        this.measurer = measurer;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // A font resolved during the measure itself was already used for it.
        if (fontResolvedSynchronously) {
            return;
        }
        markDirty();
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        markDirty();
    }

    private void markDirty() {
        measurer.dirty = true;
        TextDrawableDelegate delegate = (TextDrawableDelegate) measurer.callbackRef.get();
        if (delegate != null) {
            delegate.onTextSizeChange();
        }
    }
}
