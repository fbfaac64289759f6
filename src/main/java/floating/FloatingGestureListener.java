package floating;

import app.floating2.FloatingLive2dManager;
import app.playback.PlaybackState;

import kotlin.jvm.functions.Function0;

/**
 * Suppliers of the floating window's model, picked by kind. Kind 0 gives the audio player's
 * current PlaybackState, which moves the bear's mouth while a reply is spoken.
 */
public final class FloatingGestureListener implements Function0 {
    public final FloatingLive2dManager manager;
    public final int kind;

    public FloatingGestureListener(FloatingLive2dManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return (PlaybackState) manager.audioPlayer.progressFlow.getValue();
        }
    }
}
