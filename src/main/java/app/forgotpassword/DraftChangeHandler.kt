/*
 * Stores the new CodeState in the shared Compose state, so readers of it recompose, and then
 * records a ResetPassNewVerifyAuto tracking event.
 */
package app.forgotpassword

import androidx.compose.runtime.MutableState
import app.confirmcode.CodeState
import app.tracking.events.ResetPassNewVerifyAuto
import app.tracking.events.Tracker

class DraftChangeHandler(
    val eventSink: Tracker,
    val draftState: MutableState<CodeState>,
) : Function1<CodeState, Unit> {

    override fun invoke(result: CodeState) {
        draftState.value = result
        eventSink.trackEvent(ResetPassNewVerifyAuto)
    }
}
