package app.navigation2

import J.Z_2

class ConditionalAction(
    private val controller: Z_2,
    private val onFalse: () -> Unit,
    private val onTrue: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Runs onFalse when d() is false, otherwise onTrue; exactly one of them runs.
        if (!controller.d()) onFalse() else onTrue()
    }
}
