package app.tracking.events

data object SignInPassword : TrackerEvents.AnalyticsEvent(
    name = "sign_in_pass",
) {
    /**
     * Drops the SignIn prefix, so logs show Password.
     */
    override fun toString() = "Password"
}
