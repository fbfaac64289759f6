package app.event;

import app.dialog.ViewUpdateTask;

/**
 * Delivers one room envelope (JSON) to Unity's AndroidRoomBridge.OnNativeRoomMessage; label names
 * the event in the failure log. Post it on the main thread.
 */
public class UnityMessageTask implements Runnable {
    public final String message;
    public final String label;

    public UnityMessageTask(String message, String label) {
        this.message = message;
        this.label = label;
    }

    @Override
    public final void run() {
        new ViewUpdateTask(4, this.message, this.label).run();
    }
}
