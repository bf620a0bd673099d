package sizing;

/** Sampling settings used when a size is scaled to fit a viewport. */
public final class Sampling {
    /** Scaled sizes are rounded up. */
    public static final int DEFAULT_MODE = 0;

    private Sampling() {}
}
