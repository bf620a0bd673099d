package util;

/** Delivers one event to each registered callback. */
public final class Callbacks {

    private Callbacks() {}

    /** Called once per callback with that callback. */
    public interface Handler {
        void invoke(Object callback);
    }
}
