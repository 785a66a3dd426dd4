/*
 * Starts scooter QR scanning. Each call builds UiAction.ScooterScanQr from the captured leg,
 * company zone id, name and pending legal agreements, then passes it to the reserve action
 * handler.
 */
package renvalix

import actions.UiAction
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.user.UserPendingLegalAgreements
import map.ReserveActionHandler

private class VehiclePlateCallback(
    private val callback: ReserveActionHandler,
    private val leg: ItineraryLeg,
    private val companyZone: CompanyZone,
    private val name: String,
    private val pendingAgreements: List<UserPendingLegalAgreements>
) : () -> Unit {
    override fun invoke() {
        callback(
            UiAction.ScooterScanQr(
                leg.resource?.licencePlate?.length,
                companyZone.id,
                name,
                pendingAgreements,
            )
        )
    }
}
