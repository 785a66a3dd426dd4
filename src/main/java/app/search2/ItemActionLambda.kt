package app.search2

import focus.q_2

internal class ItemActionLambda(
    private val cleanupState: q_2,
    private val action: (Any?) -> Unit,
    private val item: Any?
) : () -> Unit {
    /**
     * The state's c() runs before the action receives the captured item.
     */
    override fun invoke() {
        cleanupState.c()
        action(item)
    }
}
