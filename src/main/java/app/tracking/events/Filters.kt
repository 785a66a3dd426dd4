package app.tracking.events

/**
 * A parameterless singleton analytics event; the default data-object toString prints Filters.
 */
data object Filters : TrackerEvents.AnalyticsEvent(name = "planner_filters")
