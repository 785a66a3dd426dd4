/*
 * Maps a tapped legal link, given as a CancelTicketViewModel value, to its tracking event and
 * sends that event to the tracker.
 */
package app.signup.phone

import app.tracking.events.PrivacyPolicy
import app.tracking.events.SignUpDataTermsConditions
import app.tracking.events.Tracker
import app.ui.CancelTicketViewModel

internal class MapSelectionEventLambda(
    private val eventSink: Tracker,
) : (CancelTicketViewModel) -> Unit {
    override fun invoke(target: CancelTicketViewModel) {
        // The when has no else, so it covers exactly these two values: PRIVACY_POLICY gives
        // PrivacyPolicy and TERMS_AND_CONDITIONS gives SignUpDataTermsConditions. A further value
        // would stop this compiling until it is added here.
        val event =
            when (target) {
                CancelTicketViewModel.PRIVACY_POLICY -> PrivacyPolicy
                CancelTicketViewModel.TERMS_AND_CONDITIONS -> SignUpDataTermsConditions
            }
        eventSink.trackEvent(event)
    }
}
