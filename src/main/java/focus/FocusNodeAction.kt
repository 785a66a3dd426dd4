/*
 * A callback that re-reads a focus node's properties and discards the result.
 */
package focus

import androidx.compose.ui.focus.FocusTargetNode

private class FocusNodeAction(private val focusNode: FocusTargetNode) : () -> Unit {

    override fun invoke() {
        focusNode.fetchFocusProperties()
    }
}
