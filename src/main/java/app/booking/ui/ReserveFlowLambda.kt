/*
 * Calls PassengerFields again with the two captured values and the given Composer, ignoring its
 * second argument; the captured flags get their lowest bit set and pass through
 * updateChangedFlags.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes PassengerFields with the captured arguments
 */
class ReserveFlowLambda(
    val itineraryOrigin: app.search.flow.K0_2,
    val itineraryDestination: app.search.flow.M0_2,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        PassengerFields(
            itineraryOrigin,
            itineraryDestination,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
