/*
 * Reusable singleton constraint block that pins an element to all four parent edges, keeping a 16
 * dp margin at the bottom.
 */
package app.compose.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PlaceRowConstraints: (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom, 16.dp)

        }
    }
}
