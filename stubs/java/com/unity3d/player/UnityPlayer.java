// Stand-in for Unity as a Library (unity-classes.jar of the BuluForUnity AAR): the player view.
// No engine runs: the view shows nothing, the lifecycle calls have no effect, and
// UnitySendMessage only records each message in sentMessages, in order, for tests to read.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {
    /**
     * One UnitySendMessage call: the game object, its method and the message.
     */
    public static final class SentMessage {
        public final String gameObject;
        public final String methodName;
        public final String message;

        SentMessage(String gameObject, String methodName, String message) {
            this.gameObject = gameObject;
            this.methodName = methodName;
            this.message = message;
        }
    }

    /**
     * The activity of the player created last.
     */
    public static Activity currentActivity;

    public static final List<SentMessage> sentMessages = new CopyOnWriteArrayList<>();

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        sentMessages.add(new SentMessage(gameObject, methodName, message));
    }

    public void destroy() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void lowMemory() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }
}
