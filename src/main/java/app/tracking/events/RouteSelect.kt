/*
 * An analytics event with one value string, passed unchanged to EventParameters.create.
 */
package app.tracking.events

data class RouteSelect(
    val value: String,
) : TrackerEvents.AnalyticsEvent(
    name = "planner_filter_route_select",
    EventParameters.create(value, "value", "value", value),
)
