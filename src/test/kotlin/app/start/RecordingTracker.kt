package app.start

import app.tracking.events.Tracker

/** The app's tracker as the screen tests hand it in: it keeps the name of each event it is asked to track, in order. */
class RecordingTracker : Tracker {
    val tracked = mutableListOf<String>()
    override fun trackEvent(event: Tracker.Event) { tracked += event.name }
    override fun trackMarker(extendedEvent: Tracker.ExtendedEvent) {}
    override fun trackScreenDuration(extendedEvent: Tracker.ExtendedEvent, duration: Long) {}
    override fun trackScreen(extendedEvent: Tracker.ExtendedEvent) {}
    override fun trackNavigation(extendedEvent: Tracker.ExtendedEvent) {}
    override fun trackSimpleEvent(simpleEvent: Tracker.SimpleEvent) {}
    override fun trackState(extendedEvent: Tracker.ExtendedEvent) {}
}
