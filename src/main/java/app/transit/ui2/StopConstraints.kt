package app.transit.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast

class StopConstraints(
    private val dimens: PaddingValues, private val kind: LegDetailsState
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // Width is never below top padding plus marker spacing plus marker size, so the marker
            // always fits.
            width = Dimension.fillToConstraints.atLeast(dimens.calculateTopPadding() + MarkerSpacing + kind.size)
            height = Dimension.wrapContent
        }
    }
}
