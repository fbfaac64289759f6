package app.playback;

/**
 * The audio output of the floating window (type 0 of WindowParamsFactory): the player that the
 * window's speech is rendered through.
 */
public final class AudioOutput {
    public final MiniMaxAudioPlayer player;

    public AudioOutput(MiniMaxAudioPlayer player) {
        this.player = player;
    }
}
