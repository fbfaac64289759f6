package app.speech;

/**
 * An event of the speech recogniser, emitted by NuiAsrEngine.events: started, VAD, partial and
 * final results, errors, microphone errors and audio levels.
 */
public abstract class AsrEvent {
}
