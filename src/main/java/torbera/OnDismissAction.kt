package torbera

import drarador.SimpleAction
import navstate.O_2

class OnDismissAction(
    private val session: O_2,
    private val onDismiss: SimpleAction
) : () -> Unit {
    /**
     * Dismiss is dropped while session.o() is true; otherwise onDismiss runs.
     */
    override fun invoke() {
        if (session.o()) return
        onDismiss()
    }
}
