/*
 * Runs the reset action first and only then sets the shared flag to true.
 */
package app.zone.ui

import androidx.compose.runtime.MutableState

class ResetAndSetFlag(
    private val onReset: ResetStateAction,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onReset()
        flag.value = true
    }
}
