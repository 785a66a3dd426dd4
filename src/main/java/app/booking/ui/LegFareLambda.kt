/*
 * A composable content lambda that renders LegFareDetails for one fare, using the captured
 * selection flag, address text and click callback.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare
import runtime.ChangedFlags
import androidx.compose.runtime.Composer

class LegFareLambda(
    private val fareBreakdown: LegFare,
    private val onShowMore: Boolean,
    private val onHideDetails: AddressText,
    private val onErrorChildVisible: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The captured flags are ORed with 1 before ChangedFlags.update, and the changed argument
        // given to invoke is not used.
        LegFareDetails(
            fare = fareBreakdown,
            isSelected = onShowMore,
            addressText = onHideDetails,
            onClick = onErrorChildVisible,
            composer = composer,
            rememberChanged = ChangedFlags.update(changedFlags or 1)
        )
    }
}
