/*
 * Constraint block that pins an element to its parent's start, end and top edges with zero
 * margins, with its width stretched between start and end.
 */
package app.meep.zonecard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

object ConstrainTopAnchorLambda : (ConstrainScope) -> Unit {
    override fun invoke(p1Scope: ConstrainScope) {
        val p1Ref = p1Scope.parent

        val parentStart = p1Ref.start
        p1Scope.start.linkTo(parentStart, 0.0f.dp)
        val parentEnd = p1Ref.end
        p1Scope.end.linkTo(parentEnd, 0.0f.dp)
        val parentTop = p1Ref.top
        // There is no bottom link, so the height stays at its content size and the element hangs
        // from the top.
        p1Scope.top.linkTo(parentTop, 0.0f.dp)

        p1Scope.width = Dimension.fillToConstraints
    }
}
