/*
 * Reads the leg count of the current reserve's itinerary once per call and sends it to the tracker
 * as a card-count event.
 */
package app.meep.map

import androidx.compose.runtime.MutableState
import app.tracking.events.OtgCardCount
import app.tracking.events.Tracker

internal class ItineraryLegsCollector(
    private val reserveState: MutableState<ReserveState>,
    private val reserveHandler: Tracker,
) {
    fun collectLegCount() {
        val legCount =
            reserveState.value.reserveWithActions
                ?.reserve
                ?.itinerary
                ?.legs
                ?.size
        // Skipped when any link is null.
        legCount?.let { reserveHandler.trackSimpleEvent(OtgCardCount(it)) }
    }
}
