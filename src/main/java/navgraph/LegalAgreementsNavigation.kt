package navgraph

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.startup.AccountViewModel

/**
 * From a reserve leg's scan button to the vehicle's QR scan of that leg reserve: the operator's terms that the user
 * still has to accept go through the shared entries (as the zone's confirm does), the zone and the leg token as
 * route arguments with the length of its vehicles' codes (the manual entry's); the scan sends the accepted terms with the unlock.
 */
class LegalAgreementsNavigation(
    private val navigator: NavigationHandler,
    private val holder: AccountViewModel,
) : (Int?, CompanyZoneId, CompanyZoneLegReserveToken, List<UserPendingLegalAgreements>) -> Unit {
    override fun invoke(
        codeLength: Int?,
        companyZoneId: CompanyZoneId,
        token: CompanyZoneLegReserveToken,
        userPendingLegalAgreements: List<UserPendingLegalAgreements>,
    ) {
        holder.navStateViewModel.entries["userPendingLegalAgreements"] = userPendingLegalAgreements
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.scooterScanQr,
            args = listOf(codeLength ?: 0, companyZoneId.value),
            optionalArgs = mapOf(NavArg.companyZoneLegReserveToken to token.value),
        )
    }
}
