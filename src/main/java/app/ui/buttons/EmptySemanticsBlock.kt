package app.ui.buttons

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * No-op semantics block used by [ActionButton].
 */
internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Adds no semantics properties, so the only semantics effect comes from the caller's
     * mergeDescendants flag.
     */
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) = Unit
}
