/*
 * Holds shared Tracker instances for code that needs a tracker without recording anything.
 */
package app.tracking.events

/**
 * Ready-made trackers; NO_OP drops every event (previews and fakes use it).
 */
object Observers {
    /**
     * A single anonymous object, created once with Observers and shared by all callers; each
     * override has an empty body and returns nothing.
     */
    val NO_OP: Tracker = object : Tracker {
        override fun trackEvent(event: Tracker.Event) {}
        override fun trackMarker(extendedEvent: Tracker.ExtendedEvent) {}
        override fun trackScreenDuration(extendedEvent: Tracker.ExtendedEvent, duration: Long) {}
        override fun trackScreen(extendedEvent: Tracker.ExtendedEvent) {}
        override fun trackNavigation(extendedEvent: Tracker.ExtendedEvent) {}
        override fun trackSimpleEvent(simpleEvent: Tracker.SimpleEvent) {}
        override fun trackState(extendedEvent: Tracker.ExtendedEvent) {}
    }
}
