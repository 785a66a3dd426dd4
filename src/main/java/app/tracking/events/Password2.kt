package app.tracking.events

data object Password2 : MapState2.AnalyticsEvent(
    name = "sign_in_pass",
) {
    /**
     * Drops the 2, so logs show Password.
     */
    override fun toString() = "Password"
}
