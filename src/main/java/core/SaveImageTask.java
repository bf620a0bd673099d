package core;

/** A task whose events come from source. */
public class SaveImageTask {
    public static final int MODE = 0;

    public EventSource source;
}
