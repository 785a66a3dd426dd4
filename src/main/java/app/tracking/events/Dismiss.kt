package app.tracking.events

/**
 * A parameterless singleton analytics event; the generated data-object toString prints Dismiss.
 */
data object Dismiss : TrackerEvents.AnalyticsEvent(name = "vtc_schedule_dismiss")
