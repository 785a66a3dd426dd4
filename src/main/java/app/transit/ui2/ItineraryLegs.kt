/*
 * Draws an itinerary as a vertical column of leg rows followed by the final arrival address and
 * end time. ItineraryContent walks the legs in order, picks an icon by position and passes each
 * leg to LegItem, along with its stops and the shared click callbacks. LegItem then chooses a row
 * renderer by leg subtype. The arrival address comes from the last leg: its stop-numbered address
 * when set, otherwise a reverse-geocoded address that a launched effect fills in asynchronously.
 */
package app.transit.ui2

import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.koin.compose.koinInject

@Composable
fun LegItem(
    modifier: Modifier,
    travelEstimator: TravelEstimator,
    itineraryLeg: ItineraryLeg,
    contentPadding: PaddingValues,
    icon: StopIcon,
    showTime: Boolean,
    stops: List<Stop>,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Legs of any other subtype draw nothing, and only transit legs receive showTime, stops and
    // the click callbacks.
    when (itineraryLeg) {
        is ItineraryLeg.WalkingLeg ->
            WalkingLegRow.render(
                modifier,
                contentPadding,
                icon,
                travelEstimator,
                itineraryLeg,
                false,
                showStopName = false,
            )
        is ItineraryLeg.CarLeg ->
            CarLegRow.render(
                modifier,
                contentPadding,
                icon,
                travelEstimator,
                itineraryLeg,
                false,
            )
        is ItineraryLeg.TransitLeg ->
            showTransitLeg(
                modifier,
                contentPadding,
                icon,
                travelEstimator,
                itineraryLeg,
                showTime,
                stops,
                startWithLineBelow = false,
                endWithLineBelow = false,
                onClick = onClick,
                onLongClick = onLongClick,
            )
        is ItineraryLeg.CompanyZoneLeg ->
            // airport hub zones are drawn like walking legs
            if (itineraryLeg.companyZone.transportMode.isTransitHubAirport()) {
                WalkingLegRow.render(
                    modifier,
                    contentPadding,
                    icon,
                    travelEstimator,
                    itineraryLeg,
                    false,
                    showStopName = false,
                )
            } else {
                renderCompanyZoneLeg(modifier, contentPadding, icon, travelEstimator, itineraryLeg, false)
            }
        else -> Unit
    }
}

@Composable
fun ItineraryContent(
    modifier: Modifier,
    travelEstimator: TravelEstimator = koinInject(),
    itineraryLegs: List<ItineraryLeg>,
    transitLegsWithStops: Map<ItineraryLeg.TransitLeg, List<Stop>>,
    textColor: Color = AppTheme.colors.textPrimary,
    showTime: Boolean = true,
    onLegClick: () -> Unit = {},
    onLegLongClick: () -> Unit = {},
) {
    // last() throws on an empty list, so itineraryLegs must hold at least one leg; keying on the
    // list recomputes this only when the list changes.
    val lastLeg = remember(itineraryLegs) { itineraryLegs.last() }
    // Keyed on lastLeg, so a new final leg starts again from an empty string instead of showing
    // the previous leg's address.
    val endArrivalText = remember(lastLeg) { mutableStateOf("") }
    // The effect restarts whenever lastLeg changes, cancelling any running estimate, and the
    // callback's write to endArrivalText recomposes the address row.
    LaunchedEffect(lastLeg) {
        travelEstimator.estimateSummary(lastLeg.to.coordinate, false) { summary ->
            endArrivalText.value = summary.address
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first leg gets the origin icon, so three legs show origin, outlined circle,
        // outlined circle.
        itineraryLegs.forEachIndexed { index, leg ->
            val icon = if (index == 0) StopIcon.ORIGIN_ICON else StopIcon.BIG_OUTLINED_CIRCLE
            val legLayoutPadding = PaddingValues(
                start = AppTheme.spacing.xs,
                end = AppTheme.spacing.xs,
                bottom = AppTheme.spacing.xs,
            )
            // Every leg receives the same click callbacks, so the callbacks cannot tell which leg
            // was tapped; legs missing from transitLegsWithStops, including every non-transit leg,
            // get an empty stop list.
            LegItem(
                Modifier.fillMaxWidth(),
                travelEstimator,
                leg,
                legLayoutPadding,
                icon,
                showTime,
                transitLegsWithStops[leg] ?: emptyList(),
                onLegClick,
                onLegLongClick,
            )
        }
        val addressPaddingValues = PaddingValues(horizontal = AppTheme.spacing.xs)
        // Until the estimate arrives, a leg without a stop-numbered address shows empty text here.
        renderAddress(
            Modifier.fillMaxWidth(),
            addressPaddingValues,
            // use addressWithStopNumber when present, otherwise fall back to the reverse-geocoded address
            lastLeg.to.addressWithStopNumber ?: endArrivalText.value,
            lastLeg.endTime,
            color = textColor,
        )
    }
}
