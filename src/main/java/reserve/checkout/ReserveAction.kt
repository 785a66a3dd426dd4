/*
 * Sealed set of outcomes the reserve flow reports, each mapped by HandleReserveActionLambda to a
 * payment event or an action.
 */
package reserve.checkout

import app.meep.domain.models.reserve.Reserve
import app.launcher.ThirdPartyAppLauncher

sealed interface ReserveAction {

    /**
     * HandleReserveActionLambda uses only the token of this reserve's company-zone leg reserve.
     */
    data class ReserveCreated(val reserve: Reserve) : ReserveAction

    data object NavigateToSignIn : ReserveAction

    data class OpenApp(val openApp: ThirdPartyAppLauncher.LaunchAction) : ReserveAction

    data object NavigateToScanQr : ReserveAction
    data class Error(val message: String) : ReserveAction
    data object PaymentMethodNotFoundOrInvalid : ReserveAction
    data object ShowPreauthorizationFeeModal : ReserveAction
    data object LowBalance : ReserveAction
}
