/*
 * Returns false from dispatchTouchEvent for every event without calling super, so neither this
 * layout nor any child handles a touch. The event is reported unhandled to the parent, which can
 * then offer it to views beneath.
 */
package com.ixtabex.carpet.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TouchThroughPrewarmLayout extends FrameLayout {
    public TouchThroughPrewarmLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return false;
    }
}
