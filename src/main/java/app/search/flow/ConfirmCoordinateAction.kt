/*
 * Saves the coordinate and the pending legal agreements in the shared state holder, then opens the
 * scooter QR scan screen with the distance and zone id as route arguments.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.user.UserPendingLegalAgreements

class ConfirmCoordinateAction(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (
    Int,
    Coordinate,
    CompanyZoneId,
    List<UserPendingLegalAgreements>,
) -> Unit {
    override
    fun invoke(
        coordinateDistance: Int,
        coordinate: Coordinate,
        companyZoneId: CompanyZoneId,
        userPendingLegalAgreements: List<UserPendingLegalAgreements>,
    ) {
        // Both entries are written before navigate, so they are already there when the target
        // screen reads them.
        stateHolder.entries["coordinate"] = coordinate
        stateHolder.entries["userPendingLegalAgreements"] = userPendingLegalAgreements

        // The argument order is distance first, then the zone id's value. For example, a call with
        // distance 120 passes [120, companyZoneId.value].
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.scooterScanQr,
            args = listOf(coordinateDistance, companyZoneId.value),
        )
    }
}
