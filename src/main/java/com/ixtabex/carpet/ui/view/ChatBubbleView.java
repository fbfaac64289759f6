/*
 * A FrameLayout drawn as a speech bubble: a Material shape drawable set as its background, with
 * rounded corners, a stroke, an optional elevation shadow and a cutout arrow on one edge. Styling
 * is read once from attributes in the constructor. setupDrawable applies colours and shadow, and
 * updateShape rebuilds the shape model whenever the arrow position or style changes. The arrow's
 * place is one fraction around the perimeter, mapped to an edge and an offset along it.
 */
package com.ixtabex.carpet.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yimengai.bulu.R;

import com.google.android.material.shape.CornerFamily;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;


import ui.graphics.ChatTurnTiming;
import ui.graphics.CutoutEdgeTreatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ChatBubbleView extends FrameLayout {
    /**
     * Fraction around the bubble. setAnglePos wraps any input into [0, 1), while the constructor
     * stores the attribute value unchanged.
     */
    public float anglePosition;
    public ChatTurnTiming arrowStyle;
    public final float arrowWidth;
    public final MaterialShapeDrawable bubbleDrawable;
    public final float cornerRadius;
    public final int fillColor;
    public final float strokeWidth;
    public final int strokeColor;
    public final float arrowHeight;
    public final int shadowColor;
    public final float elevation;

    public ChatBubbleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bubbleDrawable = new MaterialShapeDrawable();
        setWillNotDraw(false);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ChatBubbleView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
        // Default sizes are dp values scaled by density: at density 2 the arrow defaults to 44 px
        // and the corner radius to 32 px.
        float f10 = context.getResources().getDisplayMetrics().density;
        float f11 = 22.0f * f10;
        float f12 = 2.0f * f10;
        this.arrowWidth = typedArrayObtainStyledAttributes.getDimension(3, 22.0f * f10);
        this.arrowHeight = typedArrayObtainStyledAttributes.getDimension(1, f11);
        this.cornerRadius = typedArrayObtainStyledAttributes.getDimension(5, f10 * 16.0f);
        this.anglePosition = typedArrayObtainStyledAttributes.getFloat(0, 0.25f);
        int i10 = typedArrayObtainStyledAttributes.getInt(2, 1);
        // Find the arrow style whose value matches the attribute
        Iterator iterator = ChatTurnTiming.ENTRIES.iterator();
        Object entry;
        do {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
        } while (((ChatTurnTiming) entry).value != i10);
        // When no entry's value equals the attribute, the loop leaves entry null and MIDDLE is
        // used.
        ChatTurnTiming chatTurnTiming = (ChatTurnTiming) entry;
        this.arrowStyle = chatTurnTiming != null ? chatTurnTiming : ChatTurnTiming.MIDDLE;
        this.fillColor = typedArrayObtainStyledAttributes.getColor(4, context.getColor(R.color.color_neutral_neutral_2_40));
        this.strokeColor = typedArrayObtainStyledAttributes.getColor(8, context.getColor(R.color.color_neutral_neutral_1_80));
        this.strokeWidth = typedArrayObtainStyledAttributes.getDimension(9, f12);
        this.shadowColor = typedArrayObtainStyledAttributes.getColor(7, -1);
        this.elevation = typedArrayObtainStyledAttributes.getDimension(6, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
        setupDrawable(context);
    }

    private final void setupDrawable(Context context) {
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(this.fillColor);
        MaterialShapeDrawable materialShapeDrawable = this.bubbleDrawable;
        materialShapeDrawable.setFillColor(colorStateListValueOf);
        ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(this.strokeColor);
        materialShapeDrawable.setStrokeWidth(this.strokeWidth);
        materialShapeDrawable.invalidateSelf();
        // A state refresh only happens when a different list object is assigned.
        materialShapeDrawable.setStrokeColor(colorStateListValueOf2);
        // In the "always" compat mode the drawable paints its own shadow from elevation and
        // shadowColor.
        materialShapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        materialShapeDrawable.initializeElevationOverlay(context);
        materialShapeDrawable.setElevation(this.elevation);
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.setShadowColor(this.shadowColor);
        // The shape model is built before the drawable becomes the background, so the first draw
        // already shows the arrow.
        updateShape();
        setBackground(materialShapeDrawable);
    }

    // Puts the arrow on the edge that the angle position falls on, at the position along that edge.
    public final void updateShape() {
        float f10;
        float f11;
        // Each edge starts as a plain straight treatment; only the edge chosen below is replaced
        // by a cutout.
        EdgeTreatment edgeTreatment = new EdgeTreatment();
        EdgeTreatment edgeTreatment2 = new EdgeTreatment();
        EdgeTreatment edgeTreatment3 = new EdgeTreatment();
        EdgeTreatment edgeTreatment4 = new EdgeTreatment();
        // All four corners are rounded and sized by cornerRadius.
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(this.cornerRadius);
        AbsoluteCornerSize absoluteCornerSize2 = new AbsoluteCornerSize(this.cornerRadius);
        AbsoluteCornerSize absoluteCornerSize3 = new AbsoluteCornerSize(this.cornerRadius);
        AbsoluteCornerSize absoluteCornerSize4 = new AbsoluteCornerSize(this.cornerRadius);
        float f12 = this.anglePosition;
        // Each edge takes a quarter of the fraction, and the offset along it is rescaled to 0..1:
        // 0.3 falls on the top edge at (0.3 − 0.125) × 4 = 0.7. At a shared boundary such as 0.375
        // the earlier branch wins, so that value is the far end of the top edge.
        if (0.125f <= f12 && f12 <= 0.375f) {
            f11 = (f12 - 0.125f) * 4.0f;
            edgeTreatment = new CutoutEdgeTreatment(this.arrowWidth, this.arrowHeight, this.arrowStyle, f11);
        } else if (0.375f <= f12 && f12 <= 0.625f) {
            f11 = (f12 - 0.375f) * 4.0f;
            edgeTreatment2 = new CutoutEdgeTreatment(this.arrowWidth, this.arrowHeight, this.arrowStyle, f11);
        } else if (0.625f <= f12 && f12 <= 0.875f) {
            f11 = (f12 - 0.625f) * 4.0f;
            edgeTreatment3 = new CutoutEdgeTreatment(this.arrowWidth, this.arrowHeight, this.arrowStyle, f11);
        } else {
            if (f12 >= 0.875f) {
                f10 = (f12 - 0.875f) * 4.0f;
            } else {
                f10 = (f12 * 4.0f) + 0.5f;
            }
            float f13 = f10;
            edgeTreatment4 = new CutoutEdgeTreatment(this.arrowWidth, this.arrowHeight, this.arrowStyle, f13);
        }
        // The corners are set to the rounded family with size 0 first; the four absolute sizes
        // then replace those sizes and keep the rounded family.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, 0.0f)
                .setTopLeftCornerSize(absoluteCornerSize)
                .setTopRightCornerSize(absoluteCornerSize2)
                .setBottomRightCornerSize(absoluteCornerSize3)
                .setBottomLeftCornerSize(absoluteCornerSize4)
                .setTopEdge(edgeTreatment)
                .setRightEdge(edgeTreatment2)
                .setBottomEdge(edgeTreatment3)
                .setLeftEdge(edgeTreatment4)
                .build();
        this.bubbleDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 16 dp radius at density 2 is 32 px, so neither side is measured below 64 px.
        // The cast truncates any fraction.
        float f10 = this.cornerRadius * 2;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (measuredWidth < f10) {
            measuredWidth = (int) f10;
        }
        if (measuredHeight < f10) {
            measuredHeight = (int) f10;
        }
        // setMeasuredDimension is called again only when a side was actually raised.
        if (measuredWidth == getMeasuredWidth() && measuredHeight == getMeasuredHeight()) {
            return;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final void setAnglePos(float f10) {
        // Java's % keeps the sign of the dividend, so −0.25 stays −0.25 and is shifted to 0.75
        // (bottom edge); 1.3 becomes about 0.3.
        float f11 = f10 % 1.0f;
        this.anglePosition = f11;
        if (f11 < 0.0f) {
            this.anglePosition = f11 + 1.0f;
        }
        updateShape();
        invalidate();
    }

    public final void setArrowStyle(ChatTurnTiming chatTurnTiming) {
        Intrinsics.checkNotNullParameter(chatTurnTiming, "style");
        this.arrowStyle = chatTurnTiming;
        updateShape();
        invalidate();
    }
}
