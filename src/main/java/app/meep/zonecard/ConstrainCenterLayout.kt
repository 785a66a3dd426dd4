package app.meep.zonecard

import kotlin.Unit
import kotlin.jvm.functions.Function1
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Constraint block of the product details column.
internal class ConstrainCenterLayout : Function1<ConstrainScope, Unit> {
    /**
     * The top and bottom edges are linked to the parent, the start edge to the parent start, and
     * the width fills the constraints.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start, 0.0f.dp)
        constrainScope.end.linkTo(parent.end, 0.0f.dp)
        constrainScope.top.linkTo(parent.top, 0.0f.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
    companion object {
        val instance : ConstrainCenterLayout = ConstrainCenterLayout()
    }
}
