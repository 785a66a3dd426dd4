/*
 * Adds a modifier that registers an autofill node for the given types with the current autofill
 * tree. The node's window bounds are updated on each layout, and autofill is requested or
 * cancelled as focus changes. Filled values go to the latest onFill.
 */
package app.confirmcode

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    items: Array<AutofillType>,
    onFill: (String) -> Unit
): Modifier {
    return composed {
        val autofill = LocalAutofill.current
        val autofillTree = LocalAutofillTree.current
        val currentOnFill = rememberUpdatedState(onFill)
        // The node is rebuilt only when an element of items changes, so it reads onFill through
        // updated state to still call the newest callback.
        val autofillNode = remember(*items) { AutofillNode(onFill = { currentOnFill.value(it) }, autofillTypes = items.toList()) }
        // Register the node so the platform can fill it
        DisposableEffect(autofillTree, autofillNode) {
            autofillTree.children[autofillNode.id] = autofillNode
            // Removing the node on dispose or on a key change keeps stale nodes out of the tree.
            onDispose { autofillTree.children.remove(autofillNode.id) }
        }
        onGloballyPositioned(FocusNodeListener(autofillNode))
            .onFocusChanged(FocusChangeListener(autofill, autofillNode))
    };
}
