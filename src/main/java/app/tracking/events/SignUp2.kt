package app.tracking.events

data object SignUp2 : MapState2.AnalyticsEvent(
    name = "alsa_plus_link_sign_up",
) {
    /**
     * Drops the 2, so logs show SignUp.
     */
    override fun toString() = "SignUp"
}
