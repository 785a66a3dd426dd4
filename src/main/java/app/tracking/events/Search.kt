/*
 * A parameterless singleton analytics event that carries only its fixed event name.
 */
package app.tracking.events

data object Search : TrackerEvents.AnalyticsEvent(
    name = "favourites_add_routes_search",
)
