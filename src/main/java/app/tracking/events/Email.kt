package app.tracking.events

/**
 * No parameters; toString stays the default data object name, Email.
 */
data object Email : MapState2.AnalyticsEvent(
    name = "sign_in_email",
)
