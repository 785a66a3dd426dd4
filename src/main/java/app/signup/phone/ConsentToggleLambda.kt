/*
 * Handles the commercial-communications checkbox. Each change is first sent to the tracker as a
 * ComercialToggleRoute event carrying "true" or "false", then written into the form state.
 */
package app.signup.phone

import app.tracking.events.ComercialToggleRoute
import app.tracking.events.Tracker

internal class ConsentToggleLambda(
    private val eventSink: Tracker,
    private val stateHolder: UserInfoFormState,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        eventSink.trackEvent(ComercialToggleRoute(isChecked.toString()))
        // Commercial communications, accepted (the sign-up's `commercialTerms`).
        stateHolder.isCommunicationsAccepted.value = isChecked
    }
}
