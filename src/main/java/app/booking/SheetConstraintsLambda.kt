/*
 * Pins the sheet to the parent's top, start and end; its bottom stays free for its own height.
 */
package app.booking

import androidx.constraintlayout.compose.ConstrainScope

object SheetConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = constrainAs.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}
