/*
 * Defines DeniedSettings, a parameterless analytics event named camera_permission_denied_settings.
 */
package app.tracking.events


data object DeniedSettings : TrackerEvents.AnalyticsEvent(
    name = "camera_permission_denied_settings"
)
