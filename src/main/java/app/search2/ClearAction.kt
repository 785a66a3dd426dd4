package app.search2

import N.ComposeScope

/**
 * Ignores the scope and only runs the wrapped action.
 */
internal class ClearAction(
    private val action: () -> Unit
) : (ComposeScope) -> Unit {
    override fun invoke(scope: ComposeScope) {
        action()
    }
}
