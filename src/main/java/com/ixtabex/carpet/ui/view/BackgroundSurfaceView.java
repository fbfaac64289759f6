/*
 * Paints one drawable onto this SurfaceView's surface, taken from the layout attribute or else a
 * default resource. The constructor registers the view as its own holder callback, so surface
 * creation, surface changes and both setters all go through drawBackground, which locks the
 * canvas, centres the drawable and posts the frame.
 */
package com.ixtabex.carpet.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yimengai.bulu.R;

import com.yimengai.bulu.R;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public Drawable background;

    public BackgroundSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ARGB_8888;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BackgroundSurfaceView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
        // Index 0 of the styleable array; when the attribute is absent this is null and the
        // default resource is used instead.
        Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(0);
        this.background = drawable == null ? context.getDrawable(R.drawable.drawable_background_main) : drawable;
        typedArrayObtainStyledAttributes.recycle();
        getHolder().addCallback(this);
        getHolder().setFormat(1);
    }

    // Clears the surface to black and draws the drawable centred at its intrinsic size.
    public final void drawBackground() {
        Drawable drawable = this.background;
        if (drawable == null) {
            return;
        }
        // lockCanvas gives null while no surface exists, so a setter called before surfaceCreated
        // draws nothing and the creation callback repaints later.
        Canvas canvasLockCanvas = getHolder().lockCanvas();
        if (canvasLockCanvas != null) {
            try {
                canvasLockCanvas.drawColor(-16777216);
                int width = canvasLockCanvas.getWidth();
                int height = canvasLockCanvas.getHeight();
                // A drawable with no intrinsic size (zero or less) is stretched over the whole
                // canvas instead.
                int intrinsicWidth = width;
                if (drawable.getIntrinsicWidth() > 0) {
                    intrinsicWidth = drawable.getIntrinsicWidth();
                }
                int intrinsicHeight = height;
                if (drawable.getIntrinsicHeight() > 0) {
                    intrinsicHeight = drawable.getIntrinsicHeight();
                }
                // Centring example: a 1080×1920 canvas and an 800×600 drawable give offsets 140
                // and 660, so the bounds are (140, 660, 940, 1260). A drawable larger than the
                // canvas gets negative offsets and is cropped equally on both sides.
                int i10 = (width - intrinsicWidth) / 2;
                int i11 = (height - intrinsicHeight) / 2;
                drawable.setBounds(i10, i11, intrinsicWidth + i10, intrinsicHeight + i11);
                drawable.draw(canvasLockCanvas);
            } finally {
                // The unlock is in finally so the surface is released even if drawing throws; a
                // surface left locked would make later locks fail.
                getHolder().unlockCanvasAndPost(canvasLockCanvas);
            }
        }
    }

    /**
     * Passing null stores null and skips drawing, so the last frame stays on the surface.
     */
    public final void setDrawable(Drawable drawable) {
        this.background = drawable;
        drawBackground();
    }

    public final void setDrawableResource(int i10) {
        this.background = getContext().getDrawable(i10);
        drawBackground();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        drawBackground();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        drawBackground();
    }

    /**
     * Nothing is released here; after this, lockCanvas returns null until the surface is created
     * again.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
