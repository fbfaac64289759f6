package app.floating2;

import kotlin.coroutines.Continuation;

/**
 * The menu's collector of the microphone level in dB: a RecordingWaveAnimation, which resizes the
 * level bars while recording.
 */
public final class VolumeLevelCollector extends RecordingWaveAnimation {
    public VolumeLevelCollector(FloatingMenuController owner, Continuation continuation) {
        super(owner, continuation);
    }
}
