/*
 * Zero-argument factory bound to the floating manager, where the type picks what invoke returns.
 * Type 0 gives an AudioOutput over the manager's audio player, 1 the WindowManager system service,
 * and 2 and 3 the floating window width and height in pixels from dimension resources. Type 4
 * gives overlay layout params sized by the manager, and any other type gives overlay layout params
 * for the function button.
 */
package app.floating2;

import android.view.WindowManager;

import com.yimengai.bulu.R;

import kotlin.jvm.functions.Function0;
import app.playback.AudioOutput;

public final class WindowParamsFactory implements Function0 {
    public final int type;

    public final FloatingLive2dManager owner;
    public WindowParamsFactory(FloatingLive2dManager fm, int i) {
        this.type = i;

        owner = fm;
    }
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new AudioOutput(owner.audioPlayer);
            case 1:
                return (WindowManager) owner.context.getSystemService(WindowManager.class);
            case 2:
                // getDimension yields pixels as a float and the cast truncates, e.g. 120.7 becomes
                // 120.
                return (int) owner.context.getResources().getDimension(R.dimen.floating_window_size_width);
            case 3:
                return (int) owner.context.getResources().getDimension(R.dimen.floating_window_size_height);
            case 4:
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // A windowAnimations of 0 sets no animation resource for this window.
                layoutParams.windowAnimations = 0;
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                layoutParams.flags = 16777768;
                layoutParams.format = -3;
                FloatingLive2dManager f2 = owner;
                // Width is the manager's getWidthPx(); height is the second component of
                // getScreenSize().
                layoutParams.width = f2.getWidthPx();
                layoutParams.height = f2.getScreenSize().getSecond();

                return layoutParams;
            default:
                // Unlike type 4, this leaves the window animations unset, adds a gravity, and
                // takes its size from the function-button dimension resources.
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                layoutParams2.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                layoutParams2.flags = 552;
                layoutParams2.format = -3;
                layoutParams2.gravity = 81;
                FloatingLive2dManager f22 = owner;
                layoutParams2.width = (int) f22.context.getResources().getDimension(R.dimen.floating_window_function_button_width);
                layoutParams2.height = (int) f22.context.getResources().getDimension(R.dimen.floating_window_function_button_height);

                return layoutParams2;
        }
    }
}
