/*
 * Shrinks each visible child, never enlarging it, so it fits inside the padded area, and centres
 * it there. onMeasure gives each child an exact size from its layout params or from the available
 * space. onLayout then computes a uniform scale from the measured size and applies it through a
 * top-left pivot.
 */
package com.ixtabex.carpet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleToFitLayout extends FrameLayout {
    public ScaleToFitLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z10, int l, int t, int r, int b) {
        int iMax = Math.max(((r - l) - getPaddingLeft()) - getPaddingRight(), 0);
        int iMax2 = Math.max(((b - t) - getPaddingTop()) - getPaddingBottom(), 0);
        int childCount = getChildCount();
        int i10 = 0;
        while (i10 < childCount) {
            View childAt = getChildAt(i10);
            i10++;
            if (childAt.getVisibility() == 8) {
                childAt = null;
            }
            if (childAt != null) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                float f10 = 1.0f;
                // Example: a 1000×600 space and a 1200×900 child give min(0.83, 0.67) = 0.67, a
                // drawn size of 800×600 and a left offset of 100. When any of the sizes is zero,
                // the scale stays 1.
                if (iMax > 0 && iMax2 > 0 && measuredWidth > 0 && measuredHeight > 0) {
                    f10 = Math.min(1.0f, Math.min((float) iMax / measuredWidth, (float) iMax2 / measuredHeight));
                }
                int iO = MathKt.roundToInt(childAt.getMeasuredWidth() * f10);
                int iO2 = MathKt.roundToInt(childAt.getMeasuredHeight() * f10);
                // Offsets come from the scaled size, while layout uses the unscaled size; the
                // top-left pivot makes the drawn box start at the offset.
                int paddingLeft = getPaddingLeft() + Math.max((iMax - iO) / 2, 0);
                int paddingTop = getPaddingTop() + Math.max((iMax2 - iO2) / 2, 0);
                childAt.setPivotX(0.0f);
                childAt.setPivotY(0.0f);
                childAt.setScaleX(f10);
                childAt.setScaleY(f10);
                childAt.layout(paddingLeft, paddingTop, childAt.getMeasuredWidth() + paddingLeft, childAt.getMeasuredHeight() + paddingTop);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedMinimumWidth = getSuggestedMinimumWidth();
        // Mode 0 is UNSPECIFIED; only then does the suggested minimum replace the spec size.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 0) {
            suggestedMinimumWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int suggestedMinimumHeight = getSuggestedMinimumHeight();
        if (View.MeasureSpec.getMode(heightMeasureSpec) != 0) {
            suggestedMinimumHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        int iMax = Math.max((suggestedMinimumWidth - getPaddingLeft()) - getPaddingRight(), 0);
        int iMax2 = Math.max((suggestedMinimumHeight - getPaddingTop()) - getPaddingBottom(), 0);
        int childCount = getChildCount();
        for (int i10 = 0; i10 < childCount; i10++) {
            View childAt = getChildAt(i10);
            if (childAt.getVisibility() == 8) {
                childAt = null;
            }
            if (childAt != null) {
                // Width is a positive explicit width; otherwise, including match_parent and
                // wrap_content, it is the available width.
                Integer numValueOf = childAt.getLayoutParams().width > 0 ? Integer.valueOf(childAt.getLayoutParams().width) : null;
                int iIntValue = numValueOf != null ? numValueOf.intValue() : iMax;
                // Height is a positive explicit height if set. For match_parent (−1) it is at
                // least the child's minimum height, which can exceed the space and is then scaled
                // down in onLayout. Otherwise it is the available height.
                int iMax3 = childAt.getLayoutParams().height > 0 ? childAt.getLayoutParams().height : childAt.getLayoutParams().height == -1 ? Math.max(iMax2, childAt.getMinimumHeight()) : iMax2;
                childAt.measure(View.MeasureSpec.makeMeasureSpec(iIntValue, 1073741824), View.MeasureSpec.makeMeasureSpec(iMax3, 1073741824));
            }
        }
        setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight);
    }
}
