package playback;

/** Controls playback and reports its state. */
public final class PlaybackController {

    private PlaybackController() {}

    /** Hears playback errors. */
    public interface StateListener {
        void onPlayerError(Exception error);
    }
}
