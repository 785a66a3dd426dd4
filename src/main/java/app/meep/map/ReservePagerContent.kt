/*
 * Renders the card for one reservation pager page. It takes the reserve leg and itinerary leg at
 * that page index, the following itinerary leg, the reserve's flight and flags from the realtime
 * state, and passes them to LegCard. The leg-click callback is wrapped so that callers also learn
 * which page was clicked.
 */
package app.meep.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.location.state.TravelEstimator
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.reserve.getFlight
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.tracking.events.Tracker

@Composable
fun androidx.compose.foundation.pager.PagerScope.ReservePagerContent(
    page: Int,
    state: RealtimeState,
    tripStatus: TripStatus,
    isSharedTrip: Boolean,
    transitStops: Map<ItineraryLeg.TransitLeg, List<Stop>>,
    reserveLegs: List<Feature>,
    legalAgreements: List<UserPendingLegalAgreements>,
    tripViewModel: androidx.compose.foundation.pager.PagerState,
    tripCard: Tracker,
    callbacks: TravelEstimator,
    onLegClick: (Int, Dp) -> Unit,
    onFirstAction: (Int, ReserveLegWithActions?, ItineraryLeg) -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    reserveState: MutableState<ReserveWithActions?>,
    legsState: MutableState<List<ItineraryLeg>>,
) {
    // reserveState must hold a reserve whenever this runs, or the non-null assertion throws.
    val reserve = reserveState.value!!
    val isCancelLoading = state.isCancelLoading

    val flight = reserveState.value!!.getFlight()

    val leg = reserveState.value!!.getLeg(page)
    // The legs list needs an entry for every page index, because direct indexing throws otherwise.
    val itineraryLeg = legsState.value[page]
    // Only page 0 counts as the first leg.
    val isFirst = page == 0

    // getOrNull gives the final page a null next leg. For example, with 3 legs, page 2 gets null.
    val nextLeg = legsState.value.getOrNull(page + 1)

    // Only onLegClick is adapted to carry the page. The other action callbacks pass through
    // unchanged.
    LegCard(
        reserve = reserve,
        tripStatus = tripStatus,
        isCancelLoading = isCancelLoading,
        isSharedTrip = isSharedTrip,
        transitStops = transitStops,
        flight = flight,
        reserveLegs = reserveLegs,
        hasTalvoriaOption = state.hasTalvoriaOption,
        selectedZone = state.selectedZone,
        legalAgreements = legalAgreements,
        page = page,
        leg = leg,
        itineraryLeg = itineraryLeg,
        isFirst = isFirst,
        nextLeg = nextLeg,
        tripViewModel = tripViewModel,
        tripCard = tripCard,
        callbacks = callbacks,
        onLegClick = { onLegClick(page, it) },
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        onThirdAction = onThirdAction,
    )
}
