/*
 * Pins a composable to its parent's start, end and top edges, and lets its height follow its
 * content.
 */
package app.payment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            height = Dimension.wrapContent
        }
    }
}
