package listenerutil;

/** A set of listeners that an action is run on, one listener at a time. */
public final class ListenerCollection {

    private ListenerCollection() {}

    /** Run once for each listener. */
    public interface ListenerAction {
        void invoke(Object listener);
    }
}
