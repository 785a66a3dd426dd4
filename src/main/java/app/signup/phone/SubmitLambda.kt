/*
 * Runs submitStep with the tracker, dialog state, sign-up mode and nav controller given at
 * construction, so the step can be passed as a plain () -> Unit.
 */
package app.signup.phone

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.tracking.events.Tracker

internal class SubmitLambda(
    private val eventSink: Tracker,
    private val resultState: MutableState<RegisterDialogState>,
    private val mode: SignUpMode,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        submitStep(eventSink, resultState, mode, navigator)
    }
}
