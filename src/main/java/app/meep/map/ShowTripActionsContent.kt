/*
 * Composable that passes its tracker, context, leg, nullable flight and details flag unchanged to
 * FlightInfoRow. It adds no layout or logic of its own.
 */
package app.meep.map

import android.content.Context
import androidx.compose.runtime.Composable
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.itinerary.ItineraryLeg
import app.tracking.events.Tracker

@Composable
internal fun ShowTripActionsContent(
    actions: Tracker,
    context: Context,
    leg: ItineraryLeg,
    flight: Flight?,
    showDetails: Boolean,
) {
    FlightInfoRow(actions, context, leg, flight, showDetails)
}
