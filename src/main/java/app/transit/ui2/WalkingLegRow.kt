/*
 * Renders a walking leg as a row. It shows a leg icon with a dotted stroke-colored line, the
 * origin address content, and one trailing text with the walking label, duration and distance. The
 * address lives in nullable state keyed on the leg. That state is handed both to
 * LegAddressFetcher, which runs in the effect's coroutine scope, and to LegAddressContentLambda,
 * so updates from the fetch recompose the content.
 */
package app.transit.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.location.state.TravelEstimator
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryLeg
import app.theme.AppTheme
import app.ui.plainTextField
import app.util2.formatDistance
import app.util2.formatSeconds

object WalkingLegRow {

    // transfer and showStopName are not read: the transfer flag is taken from the leg
    // and the start time is always shown.
    @Composable
    internal fun render(
        modifier: Modifier,
        modifierHolder: PaddingValues,
        legDetailsState: LegDetailsState,
        travelEstimator: TravelEstimator,
        itineraryLeg: ItineraryLeg,
        transfer: Boolean,
        showStopName: Boolean
    ) {
        // Starts as empty text, and a new leg resets it. It is nullable so the fetcher and the
        // content lambda can share this same state type.
        val address = remember(itineraryLeg) { mutableStateOf<String?>("") }
        // Any leg that is not a WalkingLeg gives null here, which compares unequal to true. Such
        // legs therefore always get the default icon.
        val isTransfer = (itineraryLeg as? ItineraryLeg.WalkingLeg)?.isTransfer == true
        LaunchedEffect(itineraryLeg) {
            // The fetcher is invoked with the effect's CoroutineScope. Its work is cancelled when
            // the leg changes or the row leaves composition, and then it is restarted for the new
            // leg.
            LegAddressFetcher(travelEstimator, itineraryLeg, address)(this)
        }

        // In the trailing text, the resource label is followed by a space, the duration, and then
        // the distance in parentheses.
        LegIcons.drawLegIcon(
            modifier = modifier,
            icon = legDetailsState,
            tint = AppTheme.LocalAppColors.current.contentProminent,
            lineStyle = null,
            secondaryLineStyle = TripItemLineStyle(AppTheme.LocalAppColors.current.strokeVariant, BookingUiState.DOTTED),
            padding = modifierHolder,
            content = {
                LegAddressContentLambda(itineraryLeg, true, address)()
            },
            trailing = {
                val durationText = formatSeconds(itineraryLeg.durationSecs)
                val distanceText = formatDistance(itineraryLeg.distance)
                plainTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.LocalAppSpacing.current.xs),
                    text = "${stringResource(R.string.transit_walking)} ${durationText} ($distanceText)",
                    leadingIcon = if (isTransfer) AppTheme.LocalAppIconography.current.transferIcon else AppTheme.LocalAppIconography.current.defaultIcon
                )
            }
        )
    }
}
