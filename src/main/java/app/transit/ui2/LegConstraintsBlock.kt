/*
 * Places the content block between the end of the referenced line element and the parent's end,
 * stretches its width across that span and fits its height to its content.
 */
package app.transit.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LegConstraintsBlock(
    private val leg:           ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(leg.end, 0.0f.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0.0f.dp)
        constrainAs.height = Dimension.wrapContent
        constrainAs.width = Dimension.fillToConstraints
    }

}
