/*
 * Replays a LegCard call. It stores every LegCard argument plus three changed-flag words, and when
 * invoked with a Composer it passes them all back, ignoring its own Int parameter. Only the first
 * flag word gets bit 1 ORed in, and all three words are normalised with updateChangedFlags.
 */
package app.meep.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.ItineraryLeg.TransitLeg
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.zone.Zone
import features.Feature
import app.location.state.TravelEstimator
import onboarding.OnboardingState
import app.tracking.events.Tracker

/**
 * Here leg and nextLeg are nullable, and they are forwarded to LegCard without null checks.
 */
class TripLegContent(
	val reserve: ReserveWithActions,
	val tripStatus: TripStatus,
	val isFirst: Boolean,
	val isLast: Boolean,
	val stopsByLeg: Map<TransitLeg, List<Stop>>,
	val flight: Flight?,
	val segments: List<Feature>,
	val isCompact: Boolean,
	val zone: Zone?,
	val pendingAgreements: List<UserPendingLegalAgreements>,
	val index: Int,
	val reserveLegWithActions: ReserveLegWithActions,
	val leg: ItineraryLeg?,
	val isEditable: Boolean,
	val nextLeg: ItineraryLeg?,
	val amount: OnboardingState,
	val ticketInfo: Tracker,
	val routeState: TravelEstimator,
	val onChange: (Dp) -> Unit,
	val onAction: Function3<*, *, *, *>,
	val onDetails: () -> Unit,
	val onClose: () -> Unit,
	val changed: Int,
	val changed1: Int,
	val changed2: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * The arguments are positional, so this order must match LegCard's parameter list exactly. If
	 * fields are reordered without matching LegCard, same-typed values such as isFirst and isLast
	 * could silently swap.
	 */
	override fun invoke(composer: Composer, unused: Int) {
		LegCard(
			reserve,
			tripStatus,
			isFirst,
			isLast,
			stopsByLeg,
			flight,
			segments,
			isCompact,
			zone,
			pendingAgreements,
			index,
			reserveLegWithActions,
			leg,
			isEditable,
			nextLeg,
			amount,
			ticketInfo,
			routeState,
			onChange,
			onAction,
			onDetails,
			onClose,
			composer,
			updateChangedFlags(changed or 1),
			updateChangedFlags(changed1),
			updateChangedFlags(changed2),
		)
	}
}
