package app.zone.ui

import runtime.MutableState2

/**
 * Runs the reset tracking first, then sets the flag to true.
 */
class ResetAndSetFlag(
    private val onReset: ResetStateAction,
    private val flag: MutableState2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onReset()
        flag.value = true
    }
}
