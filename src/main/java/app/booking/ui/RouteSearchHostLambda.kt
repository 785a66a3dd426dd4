/*
 * Calls RouteSearchHost again with the captured state and given Composer, ignoring its second
 * argument; the captured flags get their lowest bit set before updateChangedFlags.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes RouteSearchHost with the captured arguments
 */
class RouteSearchHostLambda(
    val state: RouteSearchHostState,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        RouteSearchHost(
            state,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
