/*
 * Renders a horizontal pager of reserve pages inside an animated-visibility scope, giving each
 * page its index together with the shared trip data and callbacks through ReservePagerContent. The
 * three MutableState holders are read here only to decide whether to draw, and are also handed
 * down, so the pages read the same live values.
 */
package app.meep.map

import androidx.compose.ui.Alignment
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserPendingLegalAgreements
import features.Feature
import app.theme.LocalSpacing
import app.tracking.events.Tracker
import app.location.state.TravelEstimator

/**
 * Shows the reserve pager once the reserve, its itinerary and its transit legs are available; shows nothing otherwise.
 */
@Composable
internal fun AnimatedVisibilityScope.ReserveVisibilityContent(
    pagerState: PagerState,
    reserveState: MutableState<ReserveWithActions?>,
    itineraryState: MutableState<Itinerary?>,
    transitLegsState: MutableState<List<ItineraryLeg.TransitLeg>>,
    tripState: ReserveState,
    status: TripStatus,
    canReserve: Boolean,
    stopsByLeg: Map<ItineraryLeg.TransitLeg, List<Stop>>,
    legs: List<Feature>,
    pendingAgreements: List<UserPendingLegalAgreements>,
    commands: Tracker,
    navigator: TravelEstimator,
    onItemClick: (Int, Dp) -> Unit,
    contentSlot: @Composable (Int) -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    // Reading these states subscribes this composable, so it recomposes and draws once all three
    // are filled; until then it emits nothing.
    reserveState.value ?: return
    itineraryState.value ?: return
    if (transitLegsState.value.isEmpty()) return

    // Padding and page spacing both use pagerSpacing, so neighbouring pages show at the edges with
    // matching gaps; shorter pages sit at the bottom.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = LocalSpacing.current.pagerSpacing),
        pageSpacing = LocalSpacing.current.pagerSpacing,
        verticalAlignment = Alignment.Bottom,
    ) { page ->
        ReservePagerContent(
            page = page,
            state = tripState,
            tripStatus = status,
            isSharedTrip = canReserve,
            transitStops = stopsByLeg,
            reserveLegs = legs,
            legalAgreements = pendingAgreements,
            tripViewModel = pagerState,
            tripCard = commands,
            callbacks = navigator,
            onLegClick = onItemClick,
            onFirstAction = contentSlot,
            onSecondAction = onAccept,
            onThirdAction = onCancel,
            reserveState = reserveState,
            legsState = transitLegsState,
        )
    }
}
