/*
 * A delegatable node that exposes its focus state and a Boolean focus request.
 */
package focus

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.DelegatableNode

interface FocusTargetModifier : DelegatableNode {

    val focusState: FocusState

    fun requestFocus(): Boolean
}
