/*
 * Captures an event, its predecessor, a timestamp and a force flag so an event service can record
 * them later when the task runs.
 */
package app.measurement;

public final class ServiceEventTask implements Runnable {
    public final long timestampMillis;
    public final EventRecord event;
    public final boolean forceSend;
    public final EventRecord previousEvent;
    public final EventService service;

    public ServiceEventTask(EventService eventService, EventRecord event,
                            EventRecord previousEvent, long timestampMillis,
                            boolean forceSend) {
        this.event = event;
        this.previousEvent = previousEvent;
        this.timestampMillis = timestampMillis;
        this.forceSend = forceSend;
        this.service = eventService;
    }

    @Override
    public final void run() {
        EventService eventService = this.service;
        EventRecord event = this.event;
        long timestamp = this.timestampMillis;
        boolean forceSend = this.forceSend;
        // All captured values are passed through unchanged, and the final argument to recordEvent
        // is always null.
        eventService.recordEvent(event, this.previousEvent, timestamp, forceSend, null);
    }
}
