package app.tracking.events

/**
 * Sent as planner_filters; PlannerFilterReset uses the singular planner_filter prefix.
 */
data object Filters : MapState2.AnalyticsEvent(name = "planner_filters")
