/*
 * Fills the view with its drawable, cropping instead of letterboxing, and places the crop using a
 * zoom factor and a focus point given as fractions of the drawable's size. The image matrix is
 * recomputed whenever the frame or the drawable changes, so layout and image loading both refresh
 * it. Callers that write zoom, focusX or focusY directly must then call updateImageMatrix, as
 * reset does.
 */
package com.ixtabex.carpet.ui.avatar;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.ranges.RangesKt;

import androidx.appcompat.widget.AppCompatImageView;

public final class AvatarHeadImageView extends AppCompatImageView {
   public final Matrix matrix = new Matrix();
   public float zoom = 1.0F;
   public float focusX = 0.5F;
   public float focusY = 0.5F;

   public AvatarHeadImageView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // MATRIX makes the ImageView draw with the matrix set in updateImageMatrix instead of
      // applying its own fit.
      this.setScaleType(ImageView.ScaleType.MATRIX);
   }

   public static void reset(AvatarHeadImageView view) {
      view.zoom = 1.0F;
      view.focusX = RangesKt.coerceIn(0.5F, 0.0F, 1.0F);
      view.focusY = RangesKt.coerceIn(0.5F, 0.0F, 1.0F);
      view.updateImageMatrix();
   }

   // Scales the drawable to cover the view and centers it on the focus point, keeping the view fully covered.
   public final void updateImageMatrix() {
      Drawable drawable = this.getDrawable();
      if (drawable != null) {
         // Before the first layout the size is zero, and drawables without intrinsic size (such as
         // plain colors) report -1, so the matrix is left unchanged in both cases.
         if (this.getWidth() > 0 && this.getHeight() > 0) {
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
               float drawableWidth = (float)drawable.getIntrinsicWidth();
               float drawableHeight = (float)drawable.getIntrinsicHeight();
               // The larger ratio makes both sides cover the view; for example, a 200x100 view
               // with a 100x100 drawable gives max(2, 1) * 1 = 2.
               float scale = Math.max((float)this.getWidth() / drawableWidth, (float)this.getHeight() / drawableHeight) * this.zoom;
               float translateX = (float)this.getWidth();
               float fx = this.focusX;
               // The clamp range runs from (view edge minus scaled width) up to 0. This needs zoom
               // of at least 1; below that the lower bound turns positive and coerceIn throws.
               // Example: 100 - 100*0.5*2 = 0 for x, and -50 for y, which lies inside [-100, 0].
               translateX = RangesKt.coerceIn(translateX * 0.5F - drawableWidth * fx * scale, (float)this.getWidth() - drawableWidth * scale, 0.0F);
               float translateY = (float)this.getHeight();
               float fy = this.focusY;
               translateY = RangesKt.coerceIn(translateY * 0.5F - drawableHeight * fy * scale, (float)this.getHeight() - drawableHeight * scale, 0.0F);
               Matrix imageMatrix = this.matrix;
               imageMatrix.reset();
               imageMatrix.setScale(scale, scale);
               imageMatrix.postTranslate(translateX, translateY);
               this.setImageMatrix(imageMatrix);
            }

         }
      }
   }

   @Override
   public final boolean setFrame(int left, int top, int right, int bottom) {
      // The new size is known only after the super call, so the matrix is recomputed after it.
      boolean changed = super.setFrame(left, top, right, bottom);
      this.updateImageMatrix();
      return changed;
   }

   @Override
   public void setImageDrawable(Drawable drawable) {
      // Recomputed after the super call, so that getDrawable already returns the new drawable.
      super.setImageDrawable(drawable);
      this.updateImageMatrix();
   }
}
