/*
 * Renders one reservation leg by passing every argument unchanged to OriginDestinationRow. How the
 * leg expands, which stops it lists, how the last leg is treated, and the click and action
 * callbacks all come from the caller.
 */
package app.meep.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop

@Composable
fun ReserveLegContent(
    modifier: Modifier,
    callbacks: TravelEstimator,
    leg: ItineraryLeg,
    isExpanded: Boolean,
    stops: List<Stop>,
    isLast: Boolean,
    nextLeg: ItineraryLeg?,
    onLegClick: () -> Unit,
    onLegAction: () -> Unit,
) {
    OriginDestinationRow(
        modifier = modifier,
        callbacks = callbacks,
        leg = leg,
        isExpanded = isExpanded,
        stops = stops,
        isLast = isLast,
        nextLeg = nextLeg,
        onLegClick = onLegClick,
        onLegAction = onLegAction,
    )
}
