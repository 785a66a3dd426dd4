/*
 * Three view helpers: an ancestry check between two views, translation of a ListState's bounds by
 * the difference between two views' screen positions, and lookup of the interop view behind a
 * Compose modifier node.
 */
package app.layout

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.Modifier
import focus.ListState
import nodes.nodeOf

object ViewUtils {

    /**
     * Walks up viewB's ancestor chain and is true if any ancestor is viewA's direct parent; if
     * viewA has no parent, nothing matches and the result is false.
     */
    fun haveSameParent(viewA: View, viewB: View): Boolean {
        var parent = viewB.parent
        while (parent != null) {
            if (parent === viewA.parent) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    fun boundsRelativeTo(rateable: ListState, viewA: View, viewB: View): Rect? {
        val loc = IntArray(2)
        viewA.getLocationOnScreen(loc)
        val loc2 = IntArray(2)
        viewB.getLocationOnScreen(loc2)
        val bounds = rateable.bounds() ?: return null
        // Offset is viewA's screen position minus viewB's. For example, A at (100,200) and B at
        // (40,50) give (60,150), and a left bound of 10.7 truncates to 10 and becomes 70.
        val xO = loc[0] - loc2[0]
        val yO = loc[1] - loc2[1]
        val l = bounds.left.toInt() + xO
        val t = bounds.top.toInt() + yO
        val r = bounds.right.toInt() + xO
        val b = bounds.bottom.toInt() + yO
        return Rect(l, t, r, b)
    }

    /**
     * Throws IllegalStateException when the node has no interop holder or the holder has no view.
     */
    fun interopViewOf(node: Modifier.Node): View =
        nodeOf(node.node).interopHolder?.interopView
            ?: throw IllegalStateException("Could not fetch interop view")

}
