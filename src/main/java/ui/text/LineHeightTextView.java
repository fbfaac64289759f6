/*
 * Text view that can set its line height from styled attributes when the
 * textAppearanceLineHeightEnabled check through b_2.r passes, with true as the default. The
 * constructor reads two indices of the view's own attributes. Only if both give -1 does it follow
 * the style resource id at index 0 and read two indices there. setTextAppearance repeats that
 * second lookup for a newly applied appearance. Each lookup keeps the first non-negative value,
 * and setLineHeight is called only with such a value.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.media.session.b_2;
import android.util.AttributeSet;

import com.yimengai.bulu.R;

import m.x0_2;

/**
 * 文字视图：当主题属性 textAppearanceLineHeightEnabled 开启时，从样式或文字外观中读取行高。
 */
public class LineHeightTextView extends x0_2 {

    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // The context handed to super comes from j5.a_2.a, and getContext() below returns that
        // context, not the constructor argument.
        super(j5.a_2.a(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        boolean lineHeightEnabled = b_2.r(getContext(), R.attr.textAppearanceLineHeightEnabled, true);
        Context viewContext = getContext();
        if (lineHeightEnabled) {
            Resources.Theme theme = viewContext.getTheme();
            int[] textViewAttrs = h4.a_2.x;
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, textViewAttrs, android.R.attr.textViewStyle, 0);
            int[] lineHeightIndices = {1, 2};
            int lineHeight = -1;
            // Stops at the first index that gives a non-negative value; -1 is the not-found
            // default.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = b0.a_2.n(viewContext, attributes, lineHeightIndices[index], -1);
            }
            attributes.recycle();
            if (lineHeight == -1) {
                // The attributes are obtained again because the first array was already recycled.
                // Index 0 is read as a style resource id, -1 if absent, and then resolved against
                // h4.a_2.w.
                TypedArray appearanceRef = theme.obtainStyledAttributes(attributeSet, textViewAttrs, android.R.attr.textViewStyle, 0);
                int resourceId = appearanceRef.getResourceId(0, -1);
                appearanceRef.recycle();
                if (resourceId != -1) {
                    TypedArray appearanceAttributes = theme.obtainStyledAttributes(resourceId, h4.a_2.w);
                    Context appearanceContext = getContext();
                    int[] appearanceIndices = {2, 4};
                    int appearanceLineHeight = -1;
                    for (int appearanceIndex = 0; appearanceIndex < 2 && appearanceLineHeight < 0; appearanceIndex++) {
                        appearanceLineHeight = b0.a_2.n(appearanceContext, appearanceAttributes, appearanceIndices[appearanceIndex], -1);
                    }
                    appearanceAttributes.recycle();
                    if (appearanceLineHeight >= 0) {
                        setLineHeight(appearanceLineHeight);
                    }
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Runs after super, so the line height set here is the last one applied. The passed
        // context's theme supplies the attributes, while getContext() is used for the value
        // lookup.
        if (b_2.r(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, h4.a_2.w);
            Context viewContext = getContext();
            int[] lineHeightIndices = {2, 4};
            int lineHeight = -1;
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = b0.a_2.n(viewContext, attributes, lineHeightIndices[index], -1);
            }
            attributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
