package app.search2

import focus.q_2

internal class ActionWithCleanupLambda(
    private val cleanupState: q_2,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The state's c() runs first, before the wrapped action.
        cleanupState.c()
        action()
    }
}
