/*
 * Shows a Live2D model in a translucent GLSurfaceView that acts as its own renderer. On the GL
 * thread, onSurfaceCreated sets up the Cubism framework and onSurfaceChanged builds the touch
 * matrix and the sprite. Each onDrawFrame renders userModel into an offscreen surface, then draws
 * that texture as a full-view quad tinted by renderAlpha. Touches arrive on the UI thread, update
 * touchState and queue work onto the GL thread. release() and surfaceDestroyed share
 * releaseRequested with onSurfaceCreated, so a released framework is set up again when a new
 * surface appears.
 */
package com.ixtabex.carpet.live2d;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.dialog.CooldownTicker;
import app.dialog.ViewUpdateTask;

import com.yimengai.bulu.R;


import com.live2d.sdk.cubism.framework.CubismFramework;
import com.live2d.sdk.cubism.framework.math.CubismMatrix44;
import com.live2d.sdk.cubism.framework.math.CubismViewMatrix;
import com.live2d.sdk.cubism.framework.rendering.android.CubismOffscreenSurfaceAndroid;

import da.z_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

import java.nio.Buffer;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import live2d.model.ActionRunnable;
import live2d.model.DragRunnable;
import live2d.model.EglConfigChooser;
import live2d.model.Live2dModel;
import live2d.model.Live2dSprite;
import live2d.model.TouchState;

import ui.display.GlSurfaceContext;

public class Live2dView extends GLSurfaceView implements GLSurfaceView.Renderer {
   /**
    * Counts CubismFramework.initialize calls across all views. It is shared by the class and
    * incremented under the class lock in onSurfaceCreated.
    */
   public static final MutableStateFlow<Integer> initCount = StateFlowKt.MutableStateFlow(0);
   /**
    * Transparent clear colour for the offscreen surface, so only the model's pixels reach the
    * translucent window.
    */
   public final float[] clearColor = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
   /**
    * Created by the first onSurfaceChanged after initialisation. Until then onDrawFrame renders
    * offscreen but draws no quad.
    */
   public Live2dSprite drawResources;
   /**
    * Texture coordinates of the final quad, in 0..1: (1,1), (0,1), (0,0), (1,0). They pair corner
    * by corner with the positions built from the sprite bounds.
    */
   public final float[] quadVertices = new float[]{1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
   public final CubismViewMatrix viewMatrix = new CubismViewMatrix();
   public final CubismMatrix44 modelMatrix = CubismMatrix44.create();
   /**
    * Maps touch pixels to view units; it is filled in by onSurfaceChanged.
    */
   public final CubismMatrix44 screenMatrix = CubismMatrix44.create();
   /**
    * Reset to identity on each drawn frame and passed to model.draw.
    */
   public final CubismMatrix44 projectionMatrix = CubismMatrix44.create();
   public final CubismOffscreenSurfaceAndroid offscreenSurface = new CubismOffscreenSurfaceAndroid();
   /** offscreenSurface under the name RoomActionCoroutine's release reads. */
   public final CubismOffscreenSurfaceAndroid renderer = this.offscreenSurface;
   /**
    * Stays zero until onSurfaceChanged runs after initialisation. onDrawFrame draws the model only
    * when both width and height are positive.
    */
   public int surfaceWidth;
   public int surfaceHeight;
   /**
    * Cleared on touch down, then read and reset on up or cancel and handed to DragRunnable.
    */
   public boolean longPressFired;
   public final TouchState touchState = new TouchState();
   /**
    * Main-thread scope backed by a SupervisorJob, so one failed touch job does not cancel the
    * others. Detaching and touch handling cancel its children.
    */
   public final CoroutineScope scope;
   /**
    * Time since the previous frame in nanoseconds, or 0 on the first frame after a visibility
    * reset; it is passed to model.updateModel.
    */
   public long deltaTimeNanos;
   public long lastFrameNanos;
   /**
    * Turns true once the framework is initialised on the GL thread. It gates matrix setup in
    * onSurfaceChanged and drawing in onDrawFrame.
    */
   public final MutableStateFlow<Boolean> initializedState;
   public final MutableStateFlow<Boolean> initializedFlow;
   /**
    * Set by release(). It makes surfaceDestroyed release again and makes onSurfaceCreated set the
    * framework up again.
    */
   public final AtomicBoolean releaseRequested;
   /** releaseRequested under the name RoomActionCoroutine's exit step sets. */
   public final AtomicBoolean releaseOnSurfaceDestroy;
   /**
    * Starts true so the first onSurfaceCreated initialises the framework.
    */
   public final AtomicBoolean needsInit;
   /**
    * One-shot callback run on the UI thread after the next frame in which model.draw returned
    * true. getAndSet clears it, so it runs once.
    */
   public final AtomicReference<kotlin.jvm.functions.Function0> pendingCallback;
   /**
    * Set when the view becomes visible, so the next frame uses a zero time step instead of the
    * whole hidden gap.
    */
   public final AtomicBoolean resetTimeRequested;
   /**
    * Volatile because the UI thread writes it and the GL thread reads it every frame.
    */
   public volatile boolean surfaceContentVisible;
   /**
    * Scale, translation and quad alpha are read by the GL thread each frame and by screenToModel.
    */
   public float renderScale;
   public float renderTranslateX;
   public float renderTranslateY;
   public float renderAlpha;
   /**
    * The model that is drawn and touched. While it is null nothing is drawn and touches go to
    * GLSurfaceView.
    */
   public Live2dModel userModel;
   /**
    * The model and sprite RoomActionCoroutine kind 1 releases. No caller builds that kind; the
    * view's own release (ReleaseTask) works on userModel and drawResources.
    */
   public Live2dModel model;
   public Live2dSprite sprite;
   /**
    * True from touch down until up or cancel; move events are handled only while it is set.
    */
   public boolean isDragging;

   public Live2dView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // SupervisorJob on the main dispatcher, so LongPressTask launched from touches runs on the
      // UI thread.
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      CoroutineContext coroutineContext = job.plus(Dispatchers.getMain());
      this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
      // Seeds the frame clock so the first frame's delta is measured from construction.
      this.lastFrameNanos = System.nanoTime();
      this.initializedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.initializedFlow = this.initializedState;
      this.releaseRequested = new AtomicBoolean(false);
      this.releaseOnSurfaceDestroy = this.releaseRequested;
      this.needsInit = new AtomicBoolean(true);
      this.pendingCallback = new AtomicReference<>(null);
      this.resetTimeRequested = new AtomicBoolean(false);
      this.surfaceContentVisible = true;
      // Attribute indices as read here: 0 alpha, 1 scale, 2 translate X, 3 translate Y, each with
      // a default when unset.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Live2dView, 0, 0);
      Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
      // A scale of zero would hide the model, so fall back to 1.
      float scale = array.getFloat(1, 1.0F);
      if (scale == 0.0F) {
         scale = 1.0F;
      }

      this.renderScale = scale;
      this.renderTranslateX = array.getFloat(2, 0.0F);
      this.renderTranslateY = array.getFloat(3, 0.0F);
      // Alpha is clamped to 0..1, so 1.5 becomes 1; scale and translation are not clamped.
      this.renderAlpha = kotlin.ranges.RangesKt.coerceIn(array.getFloat(0, 1.0F), 0.0F, 1.0F);
      array.recycle();
      // Requests an OpenGL ES 2.0 context to match the GLES20 calls in the renderer methods.
      this.setEGLContextClientVersion(2);
      this.setEGLConfigChooser(new EglConfigChooser());
      // On API 34 and above the surface lives for as long as the view is attached, not only while
      // it is visible.
      if (Build.VERSION.SDK_INT >= 34) {
         this.setSurfaceLifecycle(SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
      }

      // -3 is PixelFormat.TRANSLUCENT, so the transparent clear lets views behind this one show
      // through.
      this.getHolder().setFormat(-3);
      // Preserving the EGL context on pause keeps framework GL resources alive. release() and
      // surfaceDestroyed turn this off before releasing.
      this.setPreserveEGLContextOnPause(true);
      // GLSurfaceView needs the context version and config chooser set before setRenderer. Mode 1
      // renders continuously.
      this.setRenderer(this);
      this.setRenderMode(1);
   }

   /**
    * Rebuilds the offscreen framebuffer only when the size is positive and the current buffer is
    * invalid or a different size, so it is cheap to call every frame. The log shows the old buffer
    * size, the new surface size and the view size.
    */
   public final void recreateOffscreenSurface(int surfaceWidth, int surfaceHeight) {
      if (surfaceWidth > 0 && surfaceHeight > 0) {
         CubismOffscreenSurfaceAndroid surface = this.offscreenSurface;
         if (!surface.isValid() || !surface.isSameSize(surfaceWidth, surfaceHeight)) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            int bufferWidth = surface.getBufferWidth();
            int bufferHeight = surface.getBufferHeight();
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();
            StringBuilder builder = new StringBuilder("[Live2dView] Recreate offscreen surface: fbo=");
            builder.append(bufferWidth);
            builder.append("x");
            builder.append(bufferHeight);
            builder.append(", surface=");
            builder.append(surfaceWidth);
            builder.append("x");
            builder.append(surfaceHeight);
            builder.append(", view=");
            builder.append(viewWidth);
            builder.append("x");
            builder.append(viewHeight);
            logger.i(builder.toString());
            surface.createOffscreenSurface(surfaceWidth, surfaceHeight, null);
         }
      }
   }

   /**
    * Maps a touch point from view pixels to model space: first pixels to view units, then
    * the render translation and renderScale are undone. Example: with renderScale 2 and
    * translation 0, a point at 0.5 view units gives 0.25.
    */
   public final Pair<Float, Float> screenToModel(float screenX, float screenY) {
      // Before onSurfaceChanged runs, screenMatrix is the identity, so pixels pass through
      // unscaled.
      CubismMatrix44 screen = this.screenMatrix;
      float transformedX = screen.transformX(screenX);
      float transformedY = screen.transformY(screenY);
      transformedX = (transformedX - this.renderTranslateX) / this.renderScale;
      float modelX = transformedX;
      float modelY = (transformedY - this.renderTranslateY) / this.renderScale;
      return new Pair<>(modelX, modelY);
   }

   public final int getCurrSurfaceHeight() {
      return this.surfaceHeight;
   }

   public final int getCurrSurfaceWidth() {
      return this.surfaceWidth;
   }

   /**
    * Read-only view of initializedState; it turns true after the framework is initialised on the
    * GL thread.
    */
   public final StateFlow<Boolean> getFrameworkInitialized() {
      return this.initializedFlow;
   }

   public final float getRenderAlpha() {
      return this.renderAlpha;
   }

   public final float getRenderScale() {
      return this.renderScale;
   }

   public final float getRenderTranslateX() {
      return this.renderTranslateX;
   }

   public final float getRenderTranslateY() {
      return this.renderTranslateY;
   }

   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Cancels pending touch jobs such as the long-press task but leaves the scope's job active,
      // so touches work again after the view is reattached.
      JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
   }

   /**
    * Runs on the GL thread every frame while rendering is continuous. The steps are: measure the
    * delta, clear the default framebuffer, render the model offscreen, draw that texture as a
    * quad, then fire pendingCallback if the model drew.
    */
   public final void onDrawFrame(GL10 gl) {
      long now = System.nanoTime();
      boolean drawn = false;
      long delta;
      // A pending reset gives a zero delta, so after being hidden for 5 s the model does not jump
      // 5 s ahead at once.
      if (this.resetTimeRequested.getAndSet(false)) {
         delta = 0L;
      } else {
         delta = now - this.lastFrameNanos;
      }

      this.deltaTimeNanos = delta;
      this.lastFrameNanos = now;
      // The viewport is set only once onSurfaceChanged has recorded a size.
      if (this.surfaceWidth > 0 && this.surfaceHeight > 0) {
         GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
      }

      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      // 16640 is COLOR_BUFFER_BIT | DEPTH_BUFFER_BIT, clearing to transparent black.
      GLES20.glClear(16640);
      GLES20.glClearDepthf(1.0F);
      // When content is hidden the cleared frame stays as it is, so nothing shows and no callback
      // fires.
      if (this.surfaceContentVisible) {
         long frameDelta = this.deltaTimeNanos;
         if (this.initializedState.getValue()) {
            Live2dModel model = this.userModel;
            if (model != null) {
               int width = this.surfaceWidth;
               int height = this.surfaceHeight;
               if (width > 0 && height > 0) {
                  // Blending uses ONE, ONE_MINUS_SRC_ALPHA, which is premultiplied alpha.
                  GLES20.glBlendFunc(1, 771);
                  if (model.isReady()) {
                     // Render the model into the offscreen surface, then draw that texture as a quad.
                     this.recreateOffscreenSurface(width, height);
                     // Fits the aspect ratio. On a portrait surface with a model canvas wider than
                     // 1, the model width is set to 2 and Y is scaled by width/height. Otherwise X
                     // is scaled by height/width, so 1920x1080 gives scale(0.5625, 1).
                     this.projectionMatrix.loadIdentity();
                     if (model.getModel().getCanvasWidth() > 1.0F && width < height) {
                        model.getModelMatrix().setWidth(2.0F);
                        this.projectionMatrix.scale(1.0F, (float)width / height);
                     } else {
                        this.projectionMatrix.scale((float)height / width, 1.0F);
                     }

                     float scale = this.renderScale;
                     this.projectionMatrix.scaleRelative(scale, scale);
                     // The translation is divided by scale because it is applied in the
                     // already-scaled space, so the net offset equals renderTranslateX/Y. For
                     // example, scale 2 and translate 0.4 passes 0.2.
                     this.projectionMatrix.translateRelative(this.renderTranslateX / scale, this.renderTranslateY / scale);
                     this.modelMatrix.multiplyByMatrix(this.projectionMatrix);
                     CubismOffscreenSurfaceAndroid surface = this.offscreenSurface;
                     // Everything drawn between beginDraw and endDraw goes into the offscreen
                     // surface. The finally block restores the default framebuffer even if drawing
                     // throws.
                     surface.beginDraw(null);
                     try {
                        GLES20.glViewport(0, 0, width, height);
                        float[] color = this.clearColor;
                        surface.clear(color[0], color[1], color[2], color[3]);
                        model.updateModel(frameDelta);
                        // drawn records whether the model reported a draw; this decides whether
                        // pendingCallback fires.
                        drawn = model.draw(this.projectionMatrix);
                     } finally {
                        surface.endDraw();
                     }

                     // Back on the default framebuffer, the offscreen colour texture is drawn as a
                     // quad.
                     GLES20.glViewport(0, 0, width, height);
                     Live2dSprite sprite = this.drawResources;
                     if (sprite != null) {
                        float alpha;
                        // The quad colour is renderAlpha in all four channels, a premultiplied
                        // tint that fades the whole model.
                        if (this.surfaceContentVisible) {
                           alpha = this.renderAlpha;
                        } else {
                           alpha = 0.0F;
                        }

                        float[] spriteColor = sprite.color;
                        spriteColor[0] = alpha;
                        spriteColor[1] = alpha;
                        spriteColor[2] = alpha;
                        spriteColor[3] = alpha;
                        kotlin.properties.ObservableProperty<Integer> maxWidth = sprite.maxWidth;
                        KProperty[] properties = Live2dSprite.delegatedProperties;
                        // maxWidth and maxHeight are set to the surface size; the position maths
                        // below divides by half of each.
                        maxWidth.setValue(sprite, properties[0], width);
                        sprite.maxHeight.setValue(sprite, properties[1], height);
                        int[] colorBuffer = this.offscreenSurface.getColorBuffer();
                        Intrinsics.checkNotNullExpressionValue(colorBuffer, "getColorBuffer(...)");
                        // An offscreen surface with no colour buffer throws here instead of
                        // binding a texture that does not exist.
                        if (colorBuffer.length == 0) {
                           throw new NoSuchElementException("Array is empty.");
                        }

                        int texture = colorBuffer[0];
                        float[] vertices = this.quadVertices;
                        Intrinsics.checkNotNullParameter(vertices, "vVertex");
                        GLES20.glEnableVertexAttribArray(((Number)sprite.positionAttrib.getValue()).intValue());
                        GLES20.glEnableVertexAttribArray(((Number)sprite.uvAttrib.getValue()).intValue());
                        GLES20.glUniform1i(((Number)sprite.textureUniform.getValue()).intValue(), 0);
                        float[] uvs = sprite.uvCoordinates;
                        RectF bounds = sprite.bounds;
                        // Bounds are mapped from pixels to -1..1. With bounds of 0..width by
                        // 0..height, as onSurfaceChanged sets them, the corners become (1,1),
                        // (-1,1), (-1,-1) and (1,-1), a quad covering the whole view.
                        uvs[0] = (bounds.right - sprite.getMaxWidth() * 0.5F) / (sprite.getMaxWidth() * 0.5F);
                        uvs[1] = (bounds.top - sprite.getMaxHeight() * 0.5F) / (sprite.getMaxHeight() * 0.5F);
                        uvs[2] = (bounds.left - sprite.getMaxWidth() * 0.5F) / (sprite.getMaxWidth() * 0.5F);
                        uvs[3] = (bounds.top - sprite.getMaxHeight() * 0.5F) / (sprite.getMaxHeight() * 0.5F);
                        uvs[4] = (bounds.left - sprite.getMaxWidth() * 0.5F) / (sprite.getMaxWidth() * 0.5F);
                        uvs[5] = (bounds.bottom - sprite.getMaxHeight() * 0.5F) / (sprite.getMaxHeight() * 0.5F);
                        uvs[6] = (bounds.right - sprite.getMaxWidth() * 0.5F) / (sprite.getMaxWidth() * 0.5F);
                        uvs[7] = (bounds.bottom - sprite.getMaxHeight() * 0.5F) / (sprite.getMaxHeight() * 0.5F);
                        ((Buffer)sprite.uvBuffer.put(uvs)).position(0);
                        ((Buffer)sprite.vertexBuffer.put(vertices)).position(0);
                        // The bounds-derived corners in uvBuffer feed the position attribute, and
                        // quadVertices in vertexBuffer feed the texture coordinates. 5126 is
                        // GL_FLOAT, with two values per vertex.
                        GLES20.glVertexAttribPointer(((Number)sprite.positionAttrib.getValue()).intValue(), 2, 5126, false, 0, (Buffer)sprite.uvBuffer);
                        GLES20.glVertexAttribPointer(((Number)sprite.uvAttrib.getValue()).intValue(), 2, 5126, false, 0, (Buffer)sprite.vertexBuffer);
                        int colorUniform = ((Number)sprite.colorUniform.getValue()).intValue();
                        float[] currentColor = sprite.color;
                        GLES20.glUniform4f(colorUniform, currentColor[0], currentColor[1], currentColor[2], currentColor[3]);
                        // 3553 is GL_TEXTURE_2D, and mode 6 is GL_TRIANGLE_FAN over the four
                        // corners.
                        GLES20.glBindTexture(3553, texture);
                        GLES20.glDrawArrays(6, 0, 4);
                     }
                  }
               }
            }
         }

         // The callback is taken atomically and posted to the UI thread, so it runs once.
         if (drawn) {
            kotlin.jvm.functions.Function0 callback = this.pendingCallback.getAndSet(null);
            if (callback != null) {
               this.post(new ActionRunnable(0, callback));
            }
         }
      }
   }

   /**
    * Runs on the GL thread after onSurfaceCreated and again on each resize. Before framework init
    * it only sets the viewport and leaves surfaceWidth and surfaceHeight unchanged.
    */
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      GLES20.glViewport(0, 0, width, height);
      if (!this.initializedState.getValue()) {
         return;
      }

      float widthF = (float)width;
      float heightF = (float)height;
      float ratio = widthF / heightF;
      // The view rectangle spans -ratio..ratio across and -1..1 down, so 1920x1080 gives about
      // -1.78..1.78 across.
      float left = -ratio;
      this.viewMatrix.setScreenRect(left, ratio, -1.0F, 1.0F);
      this.viewMatrix.scale(1.0F, 1.0F);
      this.screenMatrix.loadIdentity();
      // Both branches scale by 2/height, because in landscape 2*ratio/width equals 2/height. Y is
      // negated since screen Y grows downward, and the translation centres the origin. On
      // 1080x1920 the centre maps to (0,0), and a touch at (1080, 960) maps to x 0.5625.
      if (width > height) {
         float screenWidth = Math.abs(ratio - left);
         this.screenMatrix.scaleRelative(screenWidth / widthF, -screenWidth / widthF);
      } else {
         float screenHeight = Math.abs(2.0F);
         this.screenMatrix.scaleRelative(screenHeight / heightF, -screenHeight / heightF);
      }

      this.screenMatrix.translateRelative(-width * 0.5F, -height * 0.5F);
      // Limits viewMatrix zoom to between 0.8x and 2x, with a maximum screen rect of -2..2.
      this.viewMatrix.setMaxScale(2.0F);
      this.viewMatrix.setMinScale(0.8F);
      this.viewMatrix.setMaxScreenRect(-2.0F, 2.0F, -2.0F, 2.0F);
      this.surfaceWidth = width;
      this.surfaceHeight = height;
      float halfWidth = widthF * 0.5F;
      float halfHeight = 0.5F * heightF;
      // The sprite is created once. Later size changes only reset its bounds to 0..width by
      // 0..height, with top at height.
      Live2dSprite sprite = this.drawResources;
      if (sprite == null) {
         this.drawResources = new Live2dSprite(halfWidth, halfHeight, widthF, heightF);
      } else {
         RectF bounds = sprite.bounds;
         bounds.left = halfWidth - halfWidth;
         bounds.right = halfWidth + halfWidth;
         bounds.top = halfHeight + halfHeight;
         bounds.bottom = halfHeight - halfHeight;
      }

      // Resizes the offscreen framebuffer straight away instead of waiting for the first frame at
      // the new size.
      this.recreateOffscreenSurface(width, height);
   }

   /**
    * Runs on the GL thread for each new EGL surface or context.
    */
   public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // Sets linear min and mag filtering on GL_TEXTURE_2D (3553 with 10240 and 10241, value 9729)
      // and enables blending (3042).
      GLES20.glTexParameteri(3553, 10240, 9729);
      GLES20.glTexParameteri(3553, 10241, 9729);
      GLES20.glEnable(3042);
      GLES20.glBlendFunc(1, 771);
      // The framework was released with the previous surface, so it must be set up again.
      if (this.releaseRequested.get()) {
         timber.log.Timber.i("[Live2dView] CubismFramework is released at previous surface destroy, reinitializing.");
         // Turns back on the context preservation that release() switched off.
         this.setPreserveEGLContextOnPause(true);
         AtomicBoolean initFlag = this.needsInit;
         // These loops retry compareAndSet until it wins, so the net effect is needsInit set to
         // true and releaseRequested set to false.
         while (!initFlag.compareAndSet(initFlag.get(), true)) {
         }

         AtomicBoolean releaseFlag = this.releaseRequested;
         while (!releaseFlag.compareAndSet(releaseFlag.get(), false)) {
         }
      }

      if (this.needsInit.get()) {
         timber.log.Timber.i("[Live2dView] Initialize CubismFramework.");
         // The class lock serialises initialize and the initCount increment across views of this
         // class. The counter uses compareAndSet, so concurrent increments are not lost.
         synchronized (this.getClass()) {
            CubismFramework.initialize();
            MutableStateFlow<Integer> counter = initCount;
            Integer count;
            do {
               count = counter.getValue();
            } while (!counter.compareAndSet(count, count.intValue() + 1));
         }

         // Setting true lets onSurfaceChanged and onDrawFrame proceed. needsInit is cleared
         // afterwards, so later surfaces skip init until the next release.
         this.initializedState.setValue(Boolean.TRUE);
         AtomicBoolean initFlag = this.needsInit;
         while (!initFlag.compareAndSet(initFlag.get(), false)) {
         }
      }
   }

   /**
    * Touches go to GLSurfaceView until userModel exists and is initialized. Action 0 is down, 2
    * move, 1 up and 3 cancel; any other action falls through to super.
    */
   public final boolean onTouchEvent(MotionEvent event) {
      Live2dModel model = this.userModel;
      if (model == null) {
         return super.onTouchEvent(event);
      } else if (!model.isInitialized()) {
         return super.onTouchEvent(event);
      } else {
         Integer action;
         if (event != null) {
            action = event.getAction();
         } else {
            action = null;
         }

         CoroutineScope touchScope = this.scope;
         TouchState touch = this.touchState;
         // Down records the start and last point and launches LongPressTask on the main scope.
         // Returning true claims the gesture.
         if (action != null && action == 0) {
            this.isDragging = true;
            this.longPressFired = false;
            float x = event.getX();
            float y = event.getY();
            touch.lastX = x;
            touch.lastY = y;
            touch.startX = x;
            touch.startY = y;
            BuildersKt.launch(touchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LongPressTask(this, model));
            return true;
         } else if (action == null || action != 2) {
            // On up or cancel, a touch that never started a drag records its point first. The
            // long-press job is cancelled, and the flag is read and reset before DragRunnable runs
            // on the GL thread, so the next gesture starts clean.
            if ((action == null || action != 1) && (action == null || action != 3)) {
               return super.onTouchEvent(event);
            } else {
               if (!this.isDragging) {
                  float x = event.getX();
                  float y = event.getY();
                  touch.lastX = x;
                  touch.lastY = y;
               }

               this.isDragging = false;
               JobKt.cancelChildren(touchScope.getCoroutineContext(), null);
               boolean longPressFired = this.longPressFired;
               this.longPressFired = false;
               this.queueEvent(new DragRunnable(model, longPressFired, this));
               return true;
            }
         } else {
            // Move is handled only while dragging. Once touch.distance() reaches 10 the long-press
            // job is cancelled, and every move queues a ViewUpdateTask on the GL thread. It
            // returns false when no drag is active.
            boolean dragging = this.isDragging;
            if (dragging) {
               float x = event.getX();
               float y = event.getY();
               touch.lastX = x;
               touch.lastY = y;
               if (touch.distance() >= 10.0F) {
                  JobKt.cancelChildren(touchScope.getCoroutineContext(), null);
               }

               this.queueEvent(new ViewUpdateTask(8, this, model));
            }

            return dragging;
         }
      }
   }

   /**
    * Turns off context preservation, hands a ReleaseTask to z_2.w, then sets releaseRequested. The
    * next surfaceDestroyed then releases again and the next onSurfaceCreated sets the framework up
    * again.
    */
   public final void release() {
      this.setPreserveEGLContextOnPause(false);
      z_2.w(new GlSurfaceContext(this), new ReleaseTask(this));

      AtomicBoolean releaseFlag;
      // Retries until compareAndSet wins, which amounts to set(true).
      do {
         releaseFlag = this.releaseRequested;
      } while(!releaseFlag.compareAndSet(releaseFlag.get(), true));

   }

   public final void setRenderAlpha(float alpha) {
      this.renderAlpha = alpha;
   }

   public final void setRenderScale(float scale) {
      this.renderScale = scale;
   }

   public final void setRenderTranslateX(float translateX) {
      this.renderTranslateX = translateX;
   }

   public final void setRenderTranslateY(float translateY) {
      this.renderTranslateY = translateY;
   }

   /**
    * Does nothing when the value is unchanged. Showing resets the frame clock and resumes
    * continuous rendering (1). Hiding switches to on-demand rendering (0) and requests one render,
    * so a cleared frame replaces the model.
    */
   public final void setSurfaceContentVisible(boolean visible) {
      if (this.surfaceContentVisible == visible) {
         return;
      }

      this.surfaceContentVisible = visible;
      int renderMode;
      if (visible) {
         this.resetTimeRequested.set(true);
         renderMode = 1;
      } else {
         renderMode = 0;
      }

      this.setRenderMode(renderMode);
      this.requestRender();
   }

   /**
    * Assigns only a different model and changes no other state; the next frame draws the new
    * model.
    */
   public final void setUserModel(Live2dModel model) {
      Intrinsics.checkNotNullParameter(model, "new");
      if (!Intrinsics.areEqual(this.userModel, model)) {
         this.userModel = model;
      }
   }

   public final void surfaceDestroyed(SurfaceHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The release is requested before super.surfaceDestroyed tears the surface down, and only
      // after release() has asked for it.
      if (this.releaseRequested.get()) {
         timber.log.Timber.i("[Live2dView] Releasing resources on surface destroy because of request.");
         this.setPreserveEGLContextOnPause(false);
         z_2.w(new GlSurfaceContext(this), new ReleaseTask(this));
      }

      super.surfaceDestroyed(holder);
   }

   /** Where the current touch is, in view pixels (the drag update reads lastX/lastY). */
   public final TouchState getTouchPoint() {
      return this.touchState;
   }

   /** Same mapping as screenToModel. */
   public final Pair<Float, Float> toViewCoordinates(float screenX, float screenY) {
      return this.screenToModel(screenX, screenY);
   }

   /** Detaches model: the view shows no user model while model was the one shown. */
   public final void remove(Live2dModel model) {
      if (this.userModel == model) {
         this.userModel = null;
      }
   }

   /** The shell's name for setUserModel. */
   public final void setController(Live2dModel model) {
      this.setUserModel(model);
   }
}
