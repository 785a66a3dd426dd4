/*
 * Builds the company zone QR scanning screen from the back-stack entry's bundle and from values a
 * previous screen left in the shared NavStateViewModel. The IDs and token are read from the
 * bundle. The coordinate and pending legal agreements are removed from savedState, so only the
 * first composition that reads them consumes them.
 */
package app.search.flow

import android.os.BaseBundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.reserve.confirm.ScanQrScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

public class CompanyZoneDetailRoute(
    public val navigator: NavigationHandler,
    public val savedState: NavStateViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val resolveArguments: BaseBundle? =
            backStackEntry.arguments
        // getInt returns 0 when the key is absent, so this is null only when the entry has no
        // arguments at all.
        val qrCodeLength: Int? = resolveArguments?.getInt(NavArg.qrCodeLength.key)
        val companyZoneId = backStackEntry.arguments?.getString(NavArg.companyZoneId.key)?.let(::CompanyZoneId)
        val companyZoneLegReserveToken = backStackEntry.arguments?.getString(NavArg.companyZoneLegReserveToken.key)?.let(::CompanyZoneLegReserveToken)
        // remove takes the value out of the shared state. remember keeps that first result,
        // because a later recomposition would remove again and get null.
        val coordinate = remember { savedState.entries.remove("coordinate") as? Coordinate }
        // A missing entry, or one that is not a List, falls back to an empty list.
        val userPendingLegalAgreements: List<UserPendingLegalAgreements> = remember { savedState.entries.remove("userPendingLegalAgreements") as? List<UserPendingLegalAgreements> ?: emptyList() }
        val preauthFeeErrorHandler = PreauthFeeErrorHandler(state = savedState, navigator = navigator)
        val reserveToken = ZoneLegTokenToMainMapWithRoute(navigator = navigator)
        ScanQrScreen(
            vehicleType = qrCodeLength,
            companyZoneId = companyZoneId?.value,
            zoneLegToken = companyZoneLegReserveToken,
            coordinate = coordinate,
            userPendingLegalAgreements = userPendingLegalAgreements,
            onError = preauthFeeErrorHandler,
            onBackWithLocationFlag = navigator::up,
            zoneLegTokenHome = reserveToken,
        )
    }
}
