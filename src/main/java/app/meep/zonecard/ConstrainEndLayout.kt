/*
 * Pins the constrained item to the bottom of its parent with zero margins and stretches it between
 * the parent's start and end. ZoneCardProductContent uses the shared instance for the payment
 * column.
 */
package app.meep.zonecard

import kotlin.Unit
import kotlin.jvm.functions.Function1
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Constraint block of the payment and purchase column.
internal class ConstrainEndLayout : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start, 0.0f.dp)
        constrainScope.end.linkTo(parent.end, 0.0f.dp)
        constrainScope.bottom.linkTo(parent.bottom, 0.0f.dp)
        // fillToConstraints makes the width follow the start and end links instead of the content.
        constrainScope.width = Dimension.fillToConstraints
    }
    companion object {
        val instance : ConstrainEndLayout = ConstrainEndLayout()
    }
}
