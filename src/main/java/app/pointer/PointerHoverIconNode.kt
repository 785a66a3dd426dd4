/*
 * A modifier node that tracks whether the pointer hovers its element and pushes a pointer icon to
 * the setter from PointerIconSetterLocal. Nodes of this type find each other through the shared
 * traverseKey. On enter, a node shows its own icon unless a hovered descendant already owns the
 * icon or a hovered overriding ancestor imposes its own. On exit, cancel or detach, the node hands
 * the icon back to a still-hovered ancestor or clears it.
 */
package app.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize
import app.platform.PointerIconSetterLocal

class PointerHoverIconNode(
    icon: SystemPointerIcon,
    overrideDescendants: Boolean
) : Modifier.Node(),
    TraversableNode,
    PointerInputModifierNode,
    CompositionLocalConsumerModifierNode {

    /**
     * Ancestor and descendant traversals only visit nodes that carry this same key.
     */
    override val traverseKey: Any = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    var hovered: Boolean = false

    var icon: SystemPointerIcon = icon

    var overrideDescendants: Boolean = overrideDescendants

    override fun onDetach() {
        resetHoverIcon()
    }

    fun updateIconFromAncestor() {
        var ancestor: PointerHoverIconNode? = null
        // Later matches overwrite earlier ones and the walk never stops early, so the farthest
        // hovered overriding ancestor wins over nearer ones.
        traverseAncestors { t ->
            if (t.overrideDescendants && t.hovered) {
                ancestor = t
            }
            true
        }
        val iconToSet = ancestor?.icon ?: icon
        // With no setter provided in the composition, nothing is changed.
        currentValueOf(PointerIconSetterLocal)?.setIcon(iconToSet)
    }

    fun updateIconOnEnter() {
        var activeChild = true
        // A hovered descendant keeps its own icon unless this node overrides it
        if (!overrideDescendants) {
            traverseDescendants { t ->
                if (t.hovered) {
                    activeChild = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
        if (activeChild) {
            updateIconFromAncestor()
        }
    }

    fun resetHoverIcon() {
        if (hovered) {
            hovered = false
            if (isAttached) {
                var lastSiblingOrAncestor: PointerHoverIconNode? = null
                // Picks the nearest hovered ancestor, then replaces it with any farther one that
                // is both hovered and overriding; for example, with a hovered overriding A above a
                // hovered B above this node, A is chosen.
                traverseAncestors { t ->
                    if (lastSiblingOrAncestor == null && t.hovered) {
                        lastSiblingOrAncestor = t
                    } else if (lastSiblingOrAncestor != null &&
                        t.overrideDescendants &&
                        t.hovered
                    ) {
                        lastSiblingOrAncestor = t
                    }
                    true
                }
                lastSiblingOrAncestor?.updateIconFromAncestor()
                    ?: currentValueOf(PointerIconSetterLocal)?.setIcon(null)
            }
        }
    }

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        // Only the Main pass is handled, and only Enter and Exit; moves and other event types
        // leave hovered unchanged.
        if (pass == PointerEventPass.Main) {
            if (pointerEvent.type == PointerEventType.Enter) {
                hovered = true
                updateIconOnEnter()
            } else if (pointerEvent.type == PointerEventType.Exit) {
                resetHoverIcon()
            }
        }
    }

    override fun onCancelPointerInput() {
        resetHoverIcon()
    }
}
