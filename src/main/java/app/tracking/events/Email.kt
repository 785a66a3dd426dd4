package app.tracking.events

/**
 * A singleton analytics event with no parameters, identified only by its fixed name.
 */
data object Email : TrackerEvents.AnalyticsEvent(
    name = "sign_in_email",
)
