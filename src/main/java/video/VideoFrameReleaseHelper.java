package video;

import android.view.Display;

/** Holds the display's vsync timing, used to time video frame releases. */
public class VideoFrameReleaseHelper {
    /** Frame duration of the display, in nanoseconds; Long.MIN_VALUE + 1 when unknown. */
    public long vsyncDurationNs = -9223372036854775807L;
    /** How long before vsync a frame is released, in nanoseconds; Long.MIN_VALUE + 1 when unknown. */
    public long vsyncOffsetNs = -9223372036854775807L;

    public static final class Listener {
        private Listener() {}

        /** Told the default display (null if none) so the vsync timing can be updated. */
        public interface Callback {
            void updateRefreshRate(Display display);
        }
    }
}
