package playback;

/** The playback state at one moment; playbackError is null while playback is fine. */
public class PlaybackSnapshot {
    public Exception playbackError;
}
