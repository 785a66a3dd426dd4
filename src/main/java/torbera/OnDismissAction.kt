package torbera

import drarador.SimpleAction
import androidx.navigation.NavHostController

class OnDismissAction(
    private val session: NavHostController,
    private val onDismiss: SimpleAction
) : () -> Unit {
    /**
     * Dismiss is dropped while session.popBackStack() is true; otherwise onDismiss runs.
     */
    override fun invoke() {
        if (session.popBackStack()) return
        onDismiss()
    }
}
