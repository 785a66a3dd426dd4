package app.transit.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast
import androidx.compose.ui.unit.dp

class StopConstraints(
    private val dimens: PaddingValues, private val kind: LegDetailsState
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            // The line runs the row's height, never below top padding plus marker spacing plus marker size, so the marker
            // always fits; the column is one icon wide.
            height = Dimension.fillToConstraints.atLeast(dimens.calculateTopPadding() + MarkerSpacing + kind.size)
            width = Dimension.value(LegIcons.IconSize.dp)
        }
    }
}
