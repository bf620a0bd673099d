package util;

/** Delivers a call to a callback with one argument. */
public final class Dispatcher {

    private Dispatcher() {}

    public interface Callback {
        void invoke(Object arg);
    }
}
