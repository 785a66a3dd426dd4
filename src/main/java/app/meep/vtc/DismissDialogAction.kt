/*
 * Wraps a ReserveTripAction. Running it first runs that action, then hides the dialog by setting
 * the shared visibility state to false.
 */
package app.meep.vtc

import androidx.compose.runtime.MutableState

class DismissDialogAction(private val action: ReserveTripAction, private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        action()
        dialogVisible.value = false
    }
}
