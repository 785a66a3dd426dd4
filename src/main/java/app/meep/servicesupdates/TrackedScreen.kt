package app.meep.servicesupdates

import app.tracking.events.ServiceDisruptionViewEvent
import app.tracking.events.Tracker

/** A screen whose clicks rememberScreenTracker tracks (written from its caller, the services updates list), with its screen event. */
enum class TrackedScreen(val event: Tracker.ExtendedEvent) {
    ServicesUpdates(ServiceDisruptionViewEvent),
}
