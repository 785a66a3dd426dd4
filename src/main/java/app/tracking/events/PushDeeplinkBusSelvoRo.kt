package app.tracking.events

/**
 * Written from its caller (DeepLinkResolver's timetable branch): tracked when the link's bus stop is found.
 */
data object PushDeeplinkBusSelvoRo : Tracker.SimpleEvent("push_deeplink_bus_stop")
