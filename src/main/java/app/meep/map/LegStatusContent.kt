/*
 * Calls OnDemandPassengerInfo again with its stored arguments, ignoring the incoming Int. It ORs
 * bit 1 into the saved changed flags and normalises them with updateChangedFlags.
 */
package app.meep.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.tripplan.TripStatus

class LegStatusContent(
	val tripStatus: TripStatus,
	val leg: ItineraryLeg?,
	val companyReserveId: String?,
	val passengers: Int,
	val changed: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, unused: Int) {
		OnDemandPassengerInfo(tripStatus, leg, companyReserveId, passengers, composer, updateChangedFlags(changed or 1))
	}
}
