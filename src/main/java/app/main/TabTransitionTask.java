/*
 * Runs one step of a tab's visual transition, chosen by `kind`. Kinds 0–2 act on
 * `MainShellActivity` and go ahead only if `visibilityGeneration` still equals `tabId`,
 * `unityActive` is false, the current fragment is `targetId`, and that target is not the diary
 * fragment. Kind 0 shows the Live2D surface, restacks the views and posts kind 1 for 700 ms later.
 * Kind 1 hides the placeholder, and kind 2 hides it and starts the chat entrance. Any other kind
 * treats the target as a text view and paints it with a horizontal gradient.
 */
package app.main;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentContainerView;

import callbacks.ShellFrameCallback;
import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

public final class TabTransitionTask implements Runnable {
    public final int kind;
    /**
     * Typed as `KeyEvent.Callback` so it can hold either the activity (kinds 0–2) or a text view
     * (any other kind); each branch casts it.
     */
    public final KeyEvent.Callback target;
    /**
     * For kinds 0–2 this is a generation token checked against `visibilityGeneration`; otherwise
     * it is the gradient's start colour.
     */
    public final int tabId;
    /**
     * For kinds 0–2 this is the fragment id that must still be current; otherwise it is the
     * gradient's end colour.
     */
    public final int targetId;

    public TabTransitionTask(KeyEvent.Callback target, int tabId, int targetId, int kind) {
        this.kind = kind;
        this.target = target;
        this.tabId = tabId;
        this.targetId = targetId;
    }

    @Override
    public final void run() {
        Integer currentId;
        switch(this.kind) {
            case 0: {
                MainShellActivity activity = (MainShellActivity)this.target;
                if(!activity.unityActive) {
                    int tabId = this.tabId;
                    // If the generation has moved on since the task was posted, the task is stale
                    // and does nothing.
                    if(tabId == activity.visibilityGeneration) {
                        currentId = activity.currentFragmentId;
                        if(currentId == null) {
                            return;
                        }
                        if(currentId.intValue() != this.targetId) {
                            return;
                        }
                        // The diary fragment never gets this Live2D transition.
                        if(this.targetId == R.id.diary_fragment) {
                            return;
                        }
                        Live2dView view = activity.getLive2dView();
                        // The frame callback is stored before `requestRender` so that it is
                        // already in place when the render is requested.
                        view.pendingCallback.set(new ShellFrameCallback(activity, tabId, this.targetId, 1));
                        view.requestRender();
                        // 0 is `View.VISIBLE`.
                        activity.getLive2dView().setVisibility(0);
                        activity.getLive2dView().setSurfaceContentVisible(true);
                        activity.resetSurfaceOrder();
                        // `bringToFront` moves a view to the top of its parent. Where these views
                        // share a parent, the placeholder ends up uppermost, the overlay below it,
                        // and the fragment container below the overlay.
                        activity.getFragmentContainer().bringToFront();
                        Object overlay = activity.overlayContainer.getValue();
                        ((FragmentContainerView)overlay).bringToFront();
                        activity.getPlaceholderView().bringToFront();
                        activity.applyInsetsToContainer(true);
                        // Kind 1 reruns every guard after 700 ms, so a tab switch within that
                        // delay leaves the placeholder alone.
                        activity.getFragmentContainer().postDelayed(new TabTransitionTask(activity, tabId, this.targetId, 1), 700L);
                    }
                }

                return;
            }
            case 1: {
                MainShellActivity activity = (MainShellActivity)this.target;
                if(this.tabId != activity.visibilityGeneration) {
                    return;
                }
                if(activity.unityActive) {
                    return;
                }
                currentId = activity.currentFragmentId;
                if(currentId == null) {
                    return;
                }
                if(currentId.intValue() != this.targetId) {
                    return;
                }
                if(this.targetId == R.id.diary_fragment) {
                    return;
                }
                // 8 is `View.GONE`.
                activity.getPlaceholderView().setVisibility(8);
                return;
            }
            case 2: {
                MainShellActivity activity = (MainShellActivity)this.target;
                if(this.tabId != activity.visibilityGeneration) {
                    return;
                }
                if(activity.unityActive) {
                    return;
                }
                currentId = activity.currentFragmentId;
                if(currentId == null) {
                    return;
                }
                if(currentId.intValue() != this.targetId) {
                    return;
                }
                if(this.targetId == R.id.diary_fragment) {
                    return;
                }
                // Set before `tryStartChatEntrance` is called, so the flag is already true when
                // that call runs.
                activity.showingChatSurface = true;
                activity.getPlaceholderView().setVisibility(8);
                activity.tryStartChatEntrance();
                return;
            }
        }

        TextView textView = (TextView)this.target;
        // The gradient runs along the vertical middle from left to right. For example, a view 200
        // wide and 40 high gets a gradient from (0, 20) to (200, 20), going from colour `tabId` to
        // colour `targetId`; `CLAMP` extends the end colours beyond that line.
        LinearGradient gradient = new LinearGradient(0.0f, ((float)textView.getHeight()) / 2.0f, ((float)textView.getWidth()), ((float)textView.getHeight()) / 2.0f, this.tabId, this.targetId, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        // The paint's shader changed without a layout change, so the view is invalidated to redraw
        // with it.
        textView.invalidate();
    }
}
