/*
 * Constraint block that spans the parent horizontally from its top edge and ends 8 dp above the
 * given anchor's top, placing the element directly above that anchor.
 */
package app.compose.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlaceTextConstraints (

    private val anchor: ConstrainedLayoutReference

): (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(anchor.top, 8.dp)
        }
    }
}
