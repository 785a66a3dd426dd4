package torbera

import drarador.SimpleAction
import androidx.navigation.NavHostController

class OnDismissAction(
    private val session: NavHostController,
    private val onDismiss: SimpleAction
) : () -> Unit {
    /**
     * Dismiss is dropped while an earlier destination can be popped; otherwise onDismiss runs.
     */
    override fun invoke() {
        if (session.previousBackStackEntry != null && session.popBackStack()) return
        onDismiss()
    }
}
