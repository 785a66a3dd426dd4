package app.tracking.events

data object LoyaltyLinkSignUp : MapState2.AnalyticsEvent(
    name = "alsa_plus_link_sign_up",
) {
    /**
     * Drops the LoyaltyLink prefix, so logs show SignUp.
     */
    override fun toString() = "SignUp"
}
