package core;

import events.EventData;

/** Something whose events are reported to handlers in batches. */
public interface EventSource {

    /** Receives the source and the batch of events it reported. */
    interface Handler {
        void onEvents(EventSource source, Event event);
    }

    /** A batch of events, as handed to a {@link Handler}. */
    final class Event {
        public final EventData data;

        public Event(EventData data) {
            this.data = data;
        }
    }
}
