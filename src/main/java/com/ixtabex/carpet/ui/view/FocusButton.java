/*
 * Draws a filled centre circle over a larger pulse circle whose radius is held in pulseRadius. An
 * infinitely repeating 0→1 ValueAnimator is given an update listener that receives this view and
 * the pulse colour's alpha. onDraw only reads pulseRadius and the two paints. onMeasure asks for a
 * square twice boundsSize on each side.
 */
package com.ixtabex.carpet.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ui.graphics.FocusAnimationListener;

import com.yimengai.bulu.R;

import kotlin.jvm.internal.Intrinsics;

public final class FocusButton extends View {
    public static final int NONE;

    public final Paint centerPaint;
    public final float centerRadius;
    public final float boundsSize;
    public final float maxRadius;
    public final ValueAnimator pulseAnimator;
    public final Paint pulsePaint;
    /**
     * No code in this class assigns it; onDraw reads it on every frame.
     */
    public float pulseRadius;

    static {
        NONE = 0;
    }

    public FocusButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.centerPaint = new Paint(1);
        // This paint is only used to read back the pulse colour's alpha below; drawing uses
        // pulsePaint.
        Paint paint = new Paint(1);
        this.pulsePaint = new Paint(1);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FocusButton, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
        float f10 = context.getResources().getDisplayMetrics().density;
        this.centerRadius = typedArrayObtainStyledAttributes.getDimension(5, 28.0f * f10);
        this.centerPaint.setColor(typedArrayObtainStyledAttributes.getColor(4, -436207617));
        this.centerPaint.setStyle(Paint.Style.FILL);
        float dimension = typedArrayObtainStyledAttributes.getDimension(2, 64.0f * f10);
        this.maxRadius = dimension;
        int color = typedArrayObtainStyledAttributes.getColor(1, Integer.MAX_VALUE);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.pulsePaint.setColor(color);
        this.pulsePaint.setStyle(Paint.Style.FILL);
        // Defaults to 1.33 × maxRadius. For example, 64 dp at density 3 is 192 px, giving about
        // 255 px and a desired square of about 510 px.
        this.boundsSize = typedArrayObtainStyledAttributes.getDimension(3, dimension * 1.33f);
        long j10 = typedArrayObtainStyledAttributes.getInt(0, 2000);
        typedArrayObtainStyledAttributes.recycle();
        int iAlpha = Color.alpha(paint.getColor());
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setDuration(j10);
        // -1 is ValueAnimator.INFINITE. The animator starts here in the constructor, is
        // cancelled on detach and is started again on attach.
        valueAnimatorOfFloat.setRepeatCount(-1);
        valueAnimatorOfFloat.setInterpolator(new DecelerateInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new FocusAnimationListener(this, iAlpha));
        valueAnimatorOfFloat.start();
        this.pulseAnimator = valueAnimatorOfFloat;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ValueAnimator valueAnimator = this.pulseAnimator;
        // The constructor has already started the animator, so this check keeps the first attach
        // from restarting it. Only a detach, which cancels it, lets it start again here.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        // The pulse circle is drawn first, so the centre circle is painted over it; both are
        // centred in the view.
        canvas.drawCircle(width, height, this.pulseRadius, this.pulsePaint);
        canvas.drawCircle(width, height, this.centerRadius, this.centerPaint);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float f10 = 2;
        int i10 = (int) (this.boundsSize * f10);
        int i11 = (int) (f10 * this.boundsSize);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. The spec size is
        // kept for EXACTLY, or for AT_MOST when it does not exceed twice boundsSize; otherwise the
        // desired size is used. With a desired size of 510: AT_MOST 400 keeps 400, AT_MOST 1000
        // gives 510, and UNSPECIFIED gives 510.
        if ((mode != Integer.MIN_VALUE ? mode == 1073741824 : size <= i10) == false) {
            size = i10;
        }
        // Height follows the same rule on its own, so the result is square only when both specs
        // allow it.
        if ((mode2 != Integer.MIN_VALUE ? mode2 == 1073741824 : size2 <= i11) == false) {
            size2 = i11;
        }
        setMeasuredDimension(size, size2);
    }
}
