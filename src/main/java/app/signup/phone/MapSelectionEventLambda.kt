package app.signup.phone

import app.tracking.events.PrivacyPolicy
import app.tracking.events.SignUpDataTermsConditions
import app.tracking.events.Tracker
import app.ui.TermsTarget

/**
 * Maps each terms target to its own tracking event before sending it.
 */
internal class MapSelectionEventLambda(
    private val eventSink: Tracker,
) : (TermsTarget) -> Unit {
    override fun invoke(target: TermsTarget) {
        val event =
            when (target) {
                TermsTarget.PRIVACY_POLICY -> PrivacyPolicy
                TermsTarget.TERMS_CONDITIONS -> SignUpDataTermsConditions
            }
        eventSink.trackEvent(event)
    }
}
