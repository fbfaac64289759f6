package app.event;

/**
 * The Unity room message task (UnityMessageTask) under the name its callers use.
 */
public final class ScriptRunnable extends UnityMessageTask {
    public ScriptRunnable(String message, String label) {
        super(message, label);
    }
}
