/*
 * A parameterless singleton analytics event identified only by its fixed name string.
 */
package app.tracking.events

data object MoreInfoClick : TrackerEvents.AnalyticsEvent(
    name = "services_updates_more_info_click",
)
