package events;

/** Stand-in for Data Transport's dropped-event record: why events were dropped. */
public final class DroppedEvent {
    public enum EventReason {
        MESSAGE_TOO_OLD
    }
}
