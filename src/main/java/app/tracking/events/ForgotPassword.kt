package app.tracking.events

/**
 * No parameters; default toString prints ForgotPassword.
 */
data object ForgotPassword : MapState2.AnalyticsEvent(
    name = "sign_in_forgot_password",
)
