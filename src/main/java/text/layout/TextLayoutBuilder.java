/*
 * Collects StaticLayout settings in mutable fields whose defaults the constructor sets, then
 * build() turns them into a layout. Callers set the public fields between construction and
 * build(). build() also writes back text, end and alignment, so the builder's state after a build
 * can differ from what the caller set.
 */
package text.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import app.holder.LayoutHolder;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 文本布局参数构建器。
 *
 * 保存 StaticLayout 的构建参数，并通过 {@link #build()} 生成布局。
 */
public final class TextLayoutBuilder {

    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public Layout.Alignment alignment;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;
    public boolean includePad;
    public float spacingAdd;
    public float spacingMult;
    public LayoutHolder layoutHolder;
    /**
     * End index into the text; it starts at the text's full length, and build() lowers it to the
     * length of the laid-out text but never raises it.
     */
    public int end;
    public int hyphenationFrequency;
    public boolean rtl;

    /**
     * 构造布局构建器，设定文本、画笔与行宽。
     *
     * @param text  待布局的文本
     * @param paint 文本画笔
     * @param width 布局宽度（像素）
     */
    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = 1;  // Layout.HYPHENATION_FREQUENCY_NORMAL
        this.includePad = true;
        this.ellipsize = null;
    }

    /**
     * 构建最终的 StaticLayout 布局对象。
     *
     * 构建流程：
     *   1. 文本为空时用空串替代。
     *   2. 单行布局时先省略号截断；动态计算 end 的实际文本长度。
     *   3. RTL 语言环境下单行布局对齐到对边。
     *   4. 调用 StaticLayout.Builder.obtain 创建构建器，按顺序
     *      设置对齐、是否包含 padding、文字方向、省略号、最大行数、
     *      行距、断词策略，最后构建。
     *
     * @return 构建好的 StaticLayout，非 null
     */
    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is laid out as 0.
        int safeWidth = Math.max(0, this.width);

        CharSequence contentText;
        if (this.maxLines == 1) {
            // Single-line text is shortened to fit the width first. Example: a 20-character string
            // ellipsized to 8 characters, with end at 20, gives end = min(8, 20) = 8, so obtain
            // never reads past the shortened text.
            contentText = TextUtils.ellipsize(this.text, this.paint, safeWidth, this.ellipsize);
        } else {
            contentText = this.text;
        }
        int textLength = contentText.length();
        this.end = Math.min(textLength, this.end);
        // This overwrites the alignment field, so after one RTL single-line build the builder
        // keeps ALIGN_OPPOSITE for later builds.
        if (this.rtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(
                contentText, 0, this.end, this.paint, safeWidth);
        layoutBuilder.setAlignment(this.alignment);
        layoutBuilder.setIncludePad(this.includePad);
        layoutBuilder.setTextDirection(this.rtl
                ? TextDirectionHeuristics.RTL
                : TextDirectionHeuristics.LTR);
        if (this.ellipsize != null) {
            layoutBuilder.setEllipsize(this.ellipsize);
        }
        layoutBuilder.setMaxLines(this.maxLines);
        // Line spacing is set only when it differs from the defaults of 0 and 1.
        if (this.spacingAdd != 0.0f || this.spacingMult != 1.0f) {
            layoutBuilder.setLineSpacing(this.spacingAdd, this.spacingMult);
        }
        // Hyphenation frequency is applied only to layouts that allow more than one line.
        if (this.maxLines > 1) {
            layoutBuilder.setHyphenationFrequency(this.hyphenationFrequency);
        }
        // With a holder present, the break strategy is copied from the EditText of the holder's
        // owner, which must be a TextInputLayout for the cast to succeed.
        if (this.layoutHolder != null) {
            layoutBuilder.setBreakStrategy(
                    ((TextInputLayout) this.layoutHolder.owner).getEditText().getBreakStrategy());
        }

        return layoutBuilder.build();
    }
}
