/*
 * Measures the pixel width of a string with its own TextPaint and caches the result. The cache is
 * a single value guarded by dirty and is not keyed by the text. Only the constructor sets dirty to
 * true in this class, so after the first measureWidth every call returns that same width until
 * outside code sets dirty again.
 */
package text.layout;

import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import app.measure.TextPaintHolder;
import com.google.android.material.resources.TextAppearance;

import java.lang.ref.WeakReference;

/**
 * 文本宽度测量器，测量文本的像素宽度。
 *
 * 测量结果会被缓存，dirty 为 false 时直接返回上次的宽度。
 */
public final class TextWidthMeasurer {

    /** 画笔——底层测量的实际执行者。 */
    public final TextPaint paint;

    /** 以模式 1 和本测量器构造的持有者。 */
    public final TextPaintHolder textPaintHolder;

    /** 缓存的最末测量宽度值。dirty 为 false 时直接返回。 */
    public float cachedWidth;

    /** 关联的外部回调，以弱引用保存。 */
    public WeakReference callbackRef;

    /** 宽度缓存是否已失效，需要重测。 */
    public boolean dirty;

    public TextAppearance textStyle;

    /**
     * 构造文本宽度测量器。
     *
     * @param holder 以弱引用保存的回调对象
     */
    public TextWidthMeasurer(TextDrawableDelegate holder) {
        this.paint = new TextPaint(1);
        this.textPaintHolder = new TextPaintHolder(1, this);
        this.dirty = true;
        this.callbackRef = new WeakReference<>(holder);
    }

    /**
     * 测量指定文本的像素宽度。
     *
     * 缓存机制：dirty 为 false 时直接返回 cachedWidth。
     *
     * @param text  待测量的文本；null 时返回 0f
     * @return      文本像素宽度（浮点）
     */
    public final float measureWidth(String text) {
        if (!this.dirty) return this.cachedWidth;
        float result;
        // A null string measures as 0, and that 0 is cached just like a real width.
        if (text == null) {
            result = 0.0f;
        } else {
            TextPaint p = this.paint;
            result = p.measureText((CharSequence) text, 0, text.length());
        }
        if (text != null) {
            // ascent 的计算结果未被使用
            Paint.FontMetrics fm = this.paint.getFontMetrics();
            float ascent = fm.ascent;
            Math.abs(ascent);
        }
        // The result is stored and dirty is cleared together, so the next call takes the early
        // return at the top.
        this.cachedWidth = result;
        this.dirty = false;
        return this.cachedWidth;
    }
}
