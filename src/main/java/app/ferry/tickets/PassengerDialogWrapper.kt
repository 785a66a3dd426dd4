/*
 * Holds the two dialog callbacks, so the confirmation dialog can be stored as a value and shown
 * later by invoking it.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.search.flow.NavigateBackLambda

class PassengerDialogWrapper(private val state: NavigateToRouteLambda, private val onDismiss: NavigateBackLambda) {

    @Composable
    operator fun invoke() {
        showPassengerDialog(state, onDismiss)
    }
}
