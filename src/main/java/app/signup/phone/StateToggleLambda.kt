/*
 * Handles the privacy-policy checkbox. Each change is tracked as a PrivacyPolicyToggle event with
 * "true" or "false", then stored in the form state.
 */
package app.signup.phone

import app.tracking.events.PrivacyPolicyToggle
import app.tracking.events.Tracker

internal class StateToggleLambda(
    private val eventSink: Tracker,
    private val stateHolder: UserInfoFormState,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        eventSink.trackEvent(PrivacyPolicyToggle(isChecked.toString()))
        // The privacy policy and terms, accepted (the sign-up's `terms`).
        stateHolder.isTermsAccepted.value = isChecked
    }
}
