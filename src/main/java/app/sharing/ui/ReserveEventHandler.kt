/*
 * Maps each ReserveAction from checkout to a UI reaction. Failure outcomes are written into the
 * shared ReserveApi state, while opening an app, signing in and a created reserve are passed to
 * the injected callbacks. The reserve state is only overwritten, never read, so the latest action
 * decides what the sheet shows.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState
import app.bottomnav.StoreContextLambda
import app.meep.domain.models.reserve.companyZoneLegReserve
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.ReserveTokenHandler
import kotlinx.coroutines.CoroutineScope
import reserve.checkout.ReserveAction

internal class ReserveEventHandler(
    private val onOpenCompanyZone: StoreContextLambda,
    private val onClose: NavigateMenuActionLambda,
    private val state: MutableState<ReserveApi>,
    private val onToken: ReserveTokenHandler,
) : suspend (CoroutineScope, ReserveAction) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, action: ReserveAction) {
        // Error stores the action's message as the error type. LowBalance and
        // PaymentMethodNotFoundOrInvalid map to their own fixed states. NavigateToSignIn calls
        // onClose.
        when (action) {
            is ReserveAction.Error -> state.value = ReserveApi.Error(type = action.message)
            is ReserveAction.OpenApp -> onOpenCompanyZone(action.openApp)
            is ReserveAction.ReserveCreated -> {
                val companyZoneLegReserve = action.reserve.companyZoneLegReserve
                // A created reserve without a companyZoneLegReserve triggers no token callback and
                // leaves the state as it was.
                if (companyZoneLegReserve != null) {
                    // Only the leg's token is passed on; the rest of the reserve is not read here.
                    onToken(companyZoneLegReserve.token)
                }
            }
            is ReserveAction.LowBalance -> state.value = ReserveApi.LowBalance
            is ReserveAction.NavigateToScanQr -> {
            }
            is ReserveAction.NavigateToSignIn -> onClose()
            is ReserveAction.PaymentMethodNotFoundOrInvalid -> state.value = ReserveApi.PaymentMethodError
            is ReserveAction.ShowPreauthorizationFeeModal -> {
            }
        }
    }
}
