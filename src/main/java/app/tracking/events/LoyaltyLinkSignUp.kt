package app.tracking.events

data object LoyaltyLinkSignUp : TrackerEvents.AnalyticsEvent(
    name = "alsa_plus_link_sign_up",
) {
    /**
     * Drops the LoyaltyLink prefix, so logs show SignUp.
     */
    override fun toString() = "SignUp"
}
