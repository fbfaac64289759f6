/*
 * Gives children a landscape frame in either orientation: each child is measured at the longer
 * side by the shorter side, then placed at the left edge and scaled from its top-left corner until
 * its width matches the view's width. In landscape the scale is 1 at the top; in portrait children
 * shrink and are letterboxed vertically.
 */
package com.ixtabex.carpet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ui.graphics.Bounds;
import ui.graphics.ContentBounds;

import kotlin.jvm.internal.Intrinsics;

public final class LandscapeLetterboxLayout extends FrameLayout {
    public LandscapeLetterboxLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Children are measured at landscape size; in portrait they are scaled down to the width and centred vertically.
    @Override // android.view.ViewGroup
    public final void onLayout(boolean z10, int l, int t, int r, int b) {
        int i10 = r - l;
        int i11 = b - t;
        ContentBounds contentBounds;
        if (i10 >= i11) {
            contentBounds = new ContentBounds(0, i10, i11);
        } else {
            // Example for a 1080×2340 view: the source is 2340×1080, fitScale is 1080/2340 ≈ 0.46,
            // the content height is 498 and the top is (2340 − 498) / 2 = 921.
            Bounds portraitSource = i10 >= i11 ? new Bounds(i10, i11) : new Bounds(i11, i10);
            // Math.max(..., 1) keeps a zero-sized layout from dividing by zero.
            float fitScale = (float) i10 / Math.max(portraitSource.width, 1);
            int contentHeight = (int) (portraitSource.height * fitScale);
            contentBounds = new ContentBounds((i11 - contentHeight) / 2, i10, contentHeight);
        }
        Bounds landscapeSource = i10 >= i11 ? new Bounds(i10, i11) : new Bounds(i11, i10);
        // In landscape this ratio is exactly 1; in portrait it equals fitScale, so children
        // measured at 2340×1080 draw at about 1080×498.
        float scale = (float) contentBounds.width / Math.max(landscapeSource.width, 1);
        int childCount = getChildCount();
        for (int i12 = 0; i12 < childCount; i12++) {
            View view = getChildAt(i12);
            if (view.getVisibility() != 8) {
                view.setPivotX(0.0f);
                view.setPivotY(0.0f);
                view.setScaleX(scale);
                view.setScaleY(scale);
                int top = contentBounds.top;
                // The layout box keeps the unscaled measured size; only the drawn result is
                // scaled, through the top-left pivot.
                view.layout(0, top, view.getMeasuredWidth(), view.getMeasuredHeight() + top);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        Bounds landscapeBounds = size >= size2 ? new Bounds(size, size2) : new Bounds(size2, size);
        // Both specs are EXACTLY, so in a portrait 1080×2340 view each child is measured at
        // 2340×1080. The view itself keeps the incoming sizes whatever the spec mode.
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(landscapeBounds.width, 1073741824);
        int iMakeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(landscapeBounds.height, 1073741824);
        int childCount = getChildCount();
        for (int i10 = 0; i10 < childCount; i10++) {
            View view = getChildAt(i10);
            if (view.getVisibility() != 8) {
                view.measure(iMakeMeasureSpec, iMakeMeasureSpec2);
            }
        }
        setMeasuredDimension(size, size2);
    }
}
