package app.booking

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.buttons.buttonSize

class SheetAnchorConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val offset: Dp
) : (ConstrainScope) -> Unit {
    // Keeps the button at the end edge, resting above the anchor's top edge.
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        end.linkTo(parent.end, margin = 16.dp)
        // Margin is offset minus button size, so the button's bottom sits that much above the
        // anchor's top. With offset 56 dp and a 40 dp button, the gap is 16 dp.
        bottom.linkTo(anchor.top, margin = offset - buttonSize)
    }
}
