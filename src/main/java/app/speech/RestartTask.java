package app.speech;

import app.repository.AsrCredential;

import logging.Logger;

/**
 * Posted by NuiAsrEngine.scheduleRestart: on the main thread it opens the next dialog of a
 * continuous recognition, unless a newer recognition started or continuous mode ended meanwhile.
 */
public final class RestartTask implements Runnable {
    public final NuiAsrEngine engine;
    public final RestartRequest request;
    public final String reason;
    public final AsrCredential credential;

    public RestartTask(NuiAsrEngine engine, RestartRequest request, String reason, AsrCredential credential) {
        this.engine = engine;
        this.request = request;
        this.reason = reason;
        this.credential = credential;
    }

    @Override
    public final void run() {
        synchronized (engine.lock) {
            if (engine.restartTask == this) {
                engine.restartTask = null;
            }
        }
        RestartState state = engine.restartState;
        synchronized (state) {
            // A request of an older generation belongs to a recognition that was replaced.
            if (state.generation != request.generation) {
                Logger.channel.info("[AsrNls] restart dropped (" + reason + ", stale generation=" + request.generation + ")");
                return;
            }
            state.scheduled = false;
        }
        if (!engine.continuous) {
            return;
        }
        Logger.channel.info("[AsrNls] restart (" + reason + ", generation=" + request.generation + ")");
        engine.startDialog(credential);
    }
}
