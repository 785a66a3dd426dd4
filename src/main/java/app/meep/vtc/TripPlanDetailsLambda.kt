/*
 * Function2 wrapper that forwards the captured modifier and item list to DotsIndicator each time
 * it is invoked.
 */
package app.meep.vtc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.collections.builders.ListBuilder

internal class TripPlanDetailsLambda(
    val modifier: Modifier,
    val items: ListBuilder<*>,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        DotsIndicator(modifier, items)
    }
}
