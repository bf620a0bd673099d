package events;

/** The set of events that happened in one batch. */
public final class EventData {}
