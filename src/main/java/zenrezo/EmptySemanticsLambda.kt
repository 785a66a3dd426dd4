package zenrezo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no properties; only used so that the semantics of the children are merged
object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Intentionally empty; the merge comes from mergeDescendants at the call site.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
