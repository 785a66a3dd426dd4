/*
 * Runs the given CloseTripEvent, so its tracking event is sent, and then sets the sheet's
 * visibility state to false.
 */
package app.meep.vtc

import androidx.compose.runtime.MutableState

class HideSheetAction(private val action: CloseTripEvent, private val sheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        action()
        sheetVisible.value = false
    }
}
