/*
 * Wraps a dismiss callback and a ClickDispatcher so that invoking it as a composable renders
 * ConfirmDismissDialog with both.
 */
package app.parking.vehicles

import zenrezo.ClickDispatcher
import androidx.compose.runtime.Composable

class ActionContentLambda(val onDismiss: () -> Unit, val state: ClickDispatcher) :
    @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        ConfirmDismissDialog(
            this.onDismiss,
            this.state,
        )
    }
}
