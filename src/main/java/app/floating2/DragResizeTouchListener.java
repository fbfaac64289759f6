/*
 * Moves and resizes the floating window by touch: one finger drags it through the owning manager's
 * moveTo, two fingers pinch its layout width and height. touchMode carries the gesture state
 * across events; it goes to 1 on finger down and to 2 when a second finger lands far enough away,
 * and up, cancel or a second-finger lift reset it to 0. Start position, size and finger distance
 * are captured when a gesture begins, and each move is computed from them rather than from the
 * previous event. Drags and pinches also set the bear model's target state and launch a
 * StartupWorker on the manager's model scope.
 */
package app.floating2;

import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ixtabex.carpet.live2d.Live2dView;

import analytics.internal.Coroutines;
import app.bear.BearState;
import app.bear.DefaultBearModel;
import app.binding.Live2dBinding;
import live2d.model.TouchTracker;

public final class DragResizeTouchListener implements View.OnTouchListener {

    public final FloatingLive2dManager owner;

    /**
     * Records the gesture's start and current raw screen coordinates; its distance() is compared
     * with 10 to tell a drag from a tap.
     */
    public final TouchTracker touchPoint;
    public boolean isDragging;
    public float startDistance;
    public int startHeight;
    public int startLeft;
    public int startTop;
    public int startWidth;
    /**
     * 0 means no gesture, 1 a one-finger drag, 2 a two-finger resize.
     */
    public int touchMode;
    public DragResizeTouchListener(FloatingLive2dManager fm) {
        owner = fm;
        touchPoint = new TouchTracker();
    }
    /**
     * Euclidean distance in pixels between the first two pointers, or 0 with fewer than two; e.g.
     * pointers at (0,0) and (30,40) give 50.
     */
    public static float pointerDistance(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        return (float) Math.sqrt(((motionEvent.getX(0) - motionEvent.getX(1)) * (motionEvent.getX(0) - motionEvent.getX(1))) + ((motionEvent.getY(0) - motionEvent.getY(1)) * (motionEvent.getY(0) - motionEvent.getY(1))));
    }
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        FloatingLive2dManager f = owner;
        kotlinx.coroutines.CoroutineScope modelScope = f.getModelScope();
        if (event != null) {
            int action = event.getActionMasked();
            TouchTracker point = touchPoint;
            switch (action) {
                // ACTION_DOWN: store the start point and the window's current position; returning
                // false lets the view go on handling the touch itself.
                case 0:
                    point.currentX = event.getRawX();
                    point.currentY = event.getRawY();
                    point.startX = point.currentX;
                    point.startY = point.currentY;
                    startLeft = f.getLayoutParams().x;
                    startTop =  f.getLayoutParams().y;
                    touchMode = 1;
                    return false;
                case 1:
                case 3:
                    // ACTION_UP or ACTION_CANCEL after a pinch: consuming the event keeps the view
                    // from treating the end of the pinch as a click.
                    if (touchMode == 2) {
                        touchMode = 0;
                        return true;
                    }
                    touchMode = 0;
                    DefaultBearModel bearModel = f.callState;
                    // A bear in DRIVING keeps its state; any other state is sent back to IDLE.
                    if (bearModel != null && bearModel.currentState != BearState.DRIVING) {
                        bearModel.targetState = BearState.IDLE;
                    }
                    isDragging = false;
                    // Taking the final point makes distance() cover the whole gesture, so a
                    // movement of 10 pixels or more is consumed and a shorter one reaches the
                    // view.
                    point.currentX = event.getRawX();
                    point.currentY = event.getRawY();
                    // 移动距离达到阈值时消费事件
                    return !(point.distance() < 10.0f);
                case 2:
                    int i = touchMode;
                    // Drag: the first time the finger has moved more than 10 pixels, the bear
                    // switches to IDLE_DRAGGING (unless DRIVING), and isDragging stops this from
                    // repeating within the gesture.
                    if (i == 1) {
                        point.currentX = event.getRawX();
                        point.currentY = event.getRawY();
                        if (!isDragging) {
                            if (point.distance() > 10.0f) {
                                DefaultBearModel bearModel2 = f.callState;
                                if (bearModel2 != null && bearModel2.currentState != BearState.DRIVING) {
                                    bearModel2.targetState = BearState.IDLE_DRAGGING;
                                }
                                isDragging = true;
                            }
                        }
                        // Position is the start position plus the total raw displacement; e.g.
                        // start (100,200) and a finger moving from (50,50) to (80,20) gives
                        // (130,170).
                        int nx = startLeft + ((int) (point.currentX - point.startX));
                        int ny = startTop + ((int) (point.currentY - point.startY));
                      
                        f.moveTo(nx, ny);
                     
                        // A StartupWorker is launched on every move event, not once per drag.
                        Coroutines.launch(modelScope, new StartupWorker(f, null, 0), 3);
                        return false;
                    } else if (i == 2) {
                        // Pinch: the size captured when the second finger landed is scaled by
                        // current distance over starting distance.
                        float dist = pointerDistance(event);
                        if (dist > 10.0f) {
                            float ratio = dist / startDistance;
                            float newWidth = startWidth * ratio;
                            // The new width is checked against the manager's getWidthPx():
                            // startWidth 400 and distance going from 200 to 300 give 600, a scale
                            // of 1.5 when getWidthPx() is 400, so it is applied; a distance of 500
                            // would give 2.5 and be ignored, though the event is still consumed.
                            float scale = newWidth / f.getWidthPx();
                            if (0.5f <= scale && scale <= 2.0f) {
                                int newW = (int) newWidth;
                                int newH = (int) (startHeight * ratio);
                                // With positionLocked set the window keeps its size, yet the
                                // worker is still launched.
                                if (!f.positionLocked.get()) {
                                    f.getLayoutParams().width = newW;
                                    f.getLayoutParams().height = newH;
                                    f.postWindowLayout();
                                    f.updateMenuPosition();
                                }
                                Coroutines.launch(modelScope, new StartupWorker(f, null, 0), 3);
                                return true;
                            }
                        }
                        return true;
                    } else {
                        return true;
                    }
                // Second finger down: a pinch starts only when the fingers are more than 10 pixels
                // apart, which also keeps startDistance above 10 for the later division.
                case 5:
                    float distance = pointerDistance(event);
                    startDistance = distance;
                    Live2dBinding live2dBinding = f.live2dModel;
                    if (live2dBinding != null) {
                        Live2dView live2dView = live2dBinding.live2dView;
                        if (live2dView != null) {
                            live2dView.getRenderScale();
                        }
                    }
                    if (distance > 10.0f) {
                        touchMode = 2;
                        startWidth = f.getLayoutParams().width;
                        startHeight = f.getLayoutParams().height;
                        return true;
                    }
                    return false;
                case 6:
                    // Lifting a finger after a pinch fixes the drawing surface to the window's new
                    // size; the remaining finger does not resume the drag because touchMode
                    // becomes 0.
                    if (touchMode == 2) {
                        Live2dBinding live2dModel = f.live2dModel;
                        if (live2dModel != null) {
                            SurfaceView surfaceView = live2dModel.live2dView;
                            if (surfaceView != null) {
                                SurfaceHolder holder = surfaceView.getHolder();
                                if (holder != null) {
                                    holder.setFixedSize(f.getLayoutParams().width,  f.getLayoutParams().height);
                                }
                            }
                        }
                    }
                    touchMode = 0;
                    return true;
                default:
                  
                    return false;
            }
        }
        return false;
    }
}
