/*
 * A parameterless singleton analytics event; its class name and event name differ here.
 */
package app.tracking.events

data object OutOfZone : TrackerEvents.AnalyticsEvent(
    name = "autozone_no_zone_select",
)
