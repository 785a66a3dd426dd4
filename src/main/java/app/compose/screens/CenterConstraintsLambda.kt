/*
 * Constraint block that links all four edges of an element to its parent, centering it both
 * horizontally and vertically.
 */
package app.compose.screens

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(opt: ConstrainScope) {
        opt.start.linkTo(opt.parent.start)
        opt.end.linkTo(opt.parent.end)
        opt.top.linkTo(opt.parent.top)
        opt.bottom.linkTo(opt.parent.bottom)
    }
}
