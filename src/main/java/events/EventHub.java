package events;

/** Passes a batch of events from a source to its listeners. */
public final class EventHub {

    private EventHub() {}

    /** Hears a batch of events on behalf of handler. */
    public interface Listener {
        void onEvents(Object handler, EventData data);
    }
}
