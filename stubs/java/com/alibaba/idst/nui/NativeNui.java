// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, an AAR no registry serves).
// There is no recogniser and no network: the text a dialog recognises is the one handed in with
// setNextResult. A dialog runs on its own thread and reports in this order: audio STATE_OPEN,
// EVENT_ASR_STARTED, then it pulls 80 ms of audio at a time through onNuiNeedAudioData. Once a
// text is waiting it reports EVENT_VAD_START and EVENT_ASR_PARTIAL_RESULT; the final
// EVENT_ASR_RESULT follows at stopDialog, or at once when nls_config.enable_voice_detection is on
// (stopDialog with no text gives an empty result). 2 s without audio, or a failure of the app's
// STATE_OPEN handling, gives EVENT_MIC_ERROR. Every dialog ends with audio STATE_CLOSE;
// cancelDialog ends it without a result.
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

public class NativeNui {
    private static final int SUCCESS = 0;
    private static final int FAILURE = -1;
    private static final int CHUNK_BYTES = 2560;
    private static final long CHUNK_MILLIS = 80;
    private static final long MIC_TIMEOUT_MILLIS = 2000;

    private static final AtomicReference<String> nextResult = new AtomicReference<>();

    private INativeNuiCallback callback;
    private boolean voiceDetection;
    private Dialog dialog;

    /**
     * The text the next dialog recognises; it is used up by the final result that reports it.
     */
    public static void setNextResult(String text) {
        nextResult.set(text);
    }

    public synchronized int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        try {
            new JSONObject(parameters);
        } catch (JSONException e) {
            return FAILURE;
        }
        this.callback = callback;
        return SUCCESS;
    }

    public synchronized int setParams(String params) {
        try {
            JSONObject nls = new JSONObject(params).optJSONObject("nls_config");
            voiceDetection = nls != null && nls.optBoolean("enable_voice_detection", false);
            return SUCCESS;
        } catch (JSONException e) {
            return FAILURE;
        }
    }

    /**
     * A dialog still running is cancelled and waited for first, so its STATE_CLOSE comes before
     * the new STATE_OPEN.
     */
    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (callback == null) {
            return FAILURE;
        }
        if (dialog != null) {
            dialog.cancelled = true;
            dialog.interrupt();
            try {
                dialog.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return FAILURE;
            }
        }
        dialog = new Dialog(callback, voiceDetection);
        dialog.start();
        return SUCCESS;
    }

    public synchronized int stopDialog() {
        if (dialog != null) {
            dialog.stopRequested = true;
        }
        return SUCCESS;
    }

    public synchronized int cancelDialog() {
        if (dialog != null) {
            dialog.cancelled = true;
            dialog = null;
        }
        return SUCCESS;
    }

    public synchronized int release() {
        cancelDialog();
        callback = null;
        return SUCCESS;
    }

    public String GetVersion() {
        return "stand-in";
    }

    private static final class Dialog extends Thread {
        private final INativeNuiCallback callback;
        private final boolean voiceDetection;
        volatile boolean stopRequested;
        volatile boolean cancelled;

        Dialog(INativeNuiCallback callback, boolean voiceDetection) {
            super("NativeNui-dialog");
            setDaemon(true);
            this.callback = callback;
            this.voiceDetection = voiceDetection;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[CHUNK_BYTES];
            long lastAudio = System.currentTimeMillis();
            boolean speech = false;
            try {
                try {
                    callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
                } catch (RuntimeException e) {
                    // The app could not open its recorder.
                    callback.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, FAILURE, 0, null, null);
                    return;
                }
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_STARTED, 0, 0, null, null);
                while (!cancelled) {
                    int read = callback.onNuiNeedAudioData(buffer, buffer.length);
                    long now = System.currentTimeMillis();
                    if (read > 0) {
                        lastAudio = now;
                    } else if (now - lastAudio >= MIC_TIMEOUT_MILLIS) {
                        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, FAILURE, 0, null, null);
                        break;
                    }
                    String text = nextResult.get();
                    if (text != null && !speech) {
                        speech = true;
                        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_START, 0, 0, null, null);
                        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, result(text));
                    }
                    if (stopRequested || (speech && voiceDetection)) {
                        String finalText = speech ? nextResult.getAndSet(null) : null;
                        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, result(finalText != null ? finalText : ""));
                        break;
                    }
                    Thread.sleep(CHUNK_MILLIS);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
            }
        }

        private static AsrResult result(String text) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("result", text);
                return new AsrResult(new JSONObject().put("payload", payload).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
