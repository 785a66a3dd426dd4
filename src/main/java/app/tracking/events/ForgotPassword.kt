package app.tracking.events

/**
 * A singleton analytics event sent with no parameters, only its fixed name.
 */
data object ForgotPassword : TrackerEvents.AnalyticsEvent(
    name = "sign_in_forgot_password",
)
