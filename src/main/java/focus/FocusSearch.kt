package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.findChildCorrespondingToFocusEnter
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitSelfAndChildren

object FocusSearch {
    /**
     * Requests focus on the first focus target found in [node] itself or in its children.
     * A target that cannot take focus hands the request on to the child it would enter.
     */
    @JvmStatic
    fun requestInitialFocus(node: FocusRequestingNode) {
        // Stops at the first focus target reached; the return inside the lambda exits
        // requestInitialFocus, so later targets are never visited.
        node.visitSelfAndChildren(Nodes.FocusTarget) { focusTarget: FocusTargetNode ->
            if (!focusTarget.fetchFocusProperties().canFocus) {
                // A target that refuses focus passes the request to the child it would enter, if
                // any.
                focusTarget.findChildCorrespondingToFocusEnter(FocusDirection.Enter) { it.requestFocus() }
            } else {
                focusTarget.requestFocus()
            }
            return
        }
    }
}
