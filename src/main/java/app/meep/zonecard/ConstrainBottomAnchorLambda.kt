/*
 * Constraint block that pins an element to its parent's start, end and bottom edges with zero
 * margins and makes its width fill the span between start and end.
 */
package app.meep.zonecard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainBottomAnchorLambda : (ConstrainScope) -> Unit {
    override fun invoke(p1Scope: ConstrainScope) {
        val p1ref = p1Scope.parent

        val parentStart = p1ref.start
        p1Scope.start.linkTo(parentStart, 0.0f.dp)
        val parentEnd = p1ref.end
        p1Scope.end.linkTo(parentEnd, 0.0f.dp)
        val parentBottom = p1ref.bottom
        p1Scope.bottom.linkTo(parentBottom, 0.0f.dp)

        // With the default wrap-content width, the start and end links would only centre the
        // element rather than stretch it.
        p1Scope.width = Dimension.fillToConstraints
    }
}
