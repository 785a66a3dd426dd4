package reserveactions

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements

/**
 * What a reserve leg's action button does (renvalix.showReserveLegActions): the screen that shows the legs hands them in.
 */
class ReserveLegCallbacks(
    val onEndParking: () -> Unit,
    val onCancelReserve: (token: CompanyZoneLegReserveToken, companyZone: CompanyZone) -> Unit,
    val onAirportInfo: () -> Unit,
    val onTapAndGo: () -> Unit,
    val onScanQr: (leg: ItineraryLeg, companyZone: CompanyZone, token: CompanyZoneLegReserveToken, agreements: List<UserPendingLegalAgreements>) -> Unit,
    val onOpenProviderApp: () -> Unit,
    val onAbtPayment: () -> Unit,
    val onHailReserve: (token: CompanyZoneLegReserveToken?) -> Unit,
)
