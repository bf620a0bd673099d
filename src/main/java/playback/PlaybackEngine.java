package playback;

/** The engine that produces playback snapshots. */
public final class PlaybackEngine {
    /** Idle. */
    public static int state = 1;

    private PlaybackEngine() {}
}
