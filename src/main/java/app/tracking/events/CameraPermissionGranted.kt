/*
 * Defines Granted, a parameterless analytics event named camera_permission_granted.
 */
package app.tracking.events


data object Granted : TrackerEvents.AnalyticsEvent(
    name = "camera_permission_granted"
)
