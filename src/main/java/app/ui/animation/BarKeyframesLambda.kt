/*
 * Sets the received object's a to one second via Duration.j, then calls a with offsets 0, a/4, a/2
 * and a and values 0.5, 1, 0.5, 0.5.
 */
package app.ui.animation

import kotlin.time.Duration
import kotlin.time.DurationKt
import kotlin.time.DurationUnit
import x.G_2
import x.Y_2

object BarKeyframesLambda : Function1<Y_2.b_2, Unit> {
    override fun invoke(p1: Y_2.b_2) {
        p1.a = Duration.j(DurationKt.b(1, DurationUnit.SECONDS)).toInt()
        p1.a(0, 0.5f).b = G_2.b
        p1.a(p1.a / 4, 1f).b = G_2.b
        p1.a(p1.a / 2, 0.5f).b = G_2.b
        p1.a(p1.a, 0.5f).b = G_2.b
    }
}
