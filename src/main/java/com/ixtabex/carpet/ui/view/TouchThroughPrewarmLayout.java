package com.ixtabex.carpet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import m9.Intrinsics;

public final class TouchThroughPrewarmLayout extends FrameLayout {
    public TouchThroughPrewarmLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.e(context, "context");
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.e(motionEvent, "event");
        return false;
    }
}
