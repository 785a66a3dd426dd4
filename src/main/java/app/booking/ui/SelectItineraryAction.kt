/*
 * Selects an itinerary: it records it in the shared selection state first, so the state already
 * holds it when the callback runs.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.itinerary.Itinerary

/**
 * Action handler for Select Itinerary.
 */
internal class SelectItineraryAction(
    private val itinerary: Itinerary,
    private val callback: ItinerarySelectedHandler,
    private val selectedState: MutableState<Itinerary?>
) : () -> Unit {
    override fun invoke() {
        selectedState.value = itinerary
        callback(itinerary)
    }
}
