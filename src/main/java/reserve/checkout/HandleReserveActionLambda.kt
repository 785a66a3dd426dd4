/*
 * Dispatches each ReserveAction from the reserve flow to exactly one effect. Payment outcomes
 * become a PaymentEvent written to the shared paymentEventState, replacing any event already
 * there. The other outcomes hand off to the store context, the reserve-token handler, the
 * coordinate confirmation or the sign-in menu navigation. The when covers every variant of the
 * sealed ReserveAction, so a new variant needs a new branch here.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.companyZoneLegReserve
import app.bottomnav.StoreContextLambda
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.ReserveTokenHandler

public class HandleReserveActionLambda(public val storeContext: StoreContextLambda,
    public val confirmCoordinateAction: ConfirmCoordinateAction,
    public val sharing: Sharing, public val navigateMenuAction: NavigateMenuActionLambda,
    public val paymentEventState: MutableState<PaymentEvent>,
    public val reserveTokenHandler: ReserveTokenHandler,
    public val coordinatesState: MutableState<List<Coordinate>>) {
    public suspend operator fun invoke(action: ReserveAction) {
        when (action) {
            is ReserveAction.Error -> {
                // The action's message is carried as the error of SomethingWrongEvent.
                paymentEventState.value = PaymentEvent.SomethingWrongEvent(error =
                    action.message)
            }
            is ReserveAction.OpenApp -> {
                storeContext.invoke(context = action.openApp)
            }
            is ReserveAction.ReserveCreated -> {
                // When this conversion gives null, the action ends here: no token is passed on and
                // no payment event is set.
                val reserve: CompanyZoneLegReserve? = action.reserve.companyZoneLegReserve
                if (reserve != null) {
                    val token = reserve.token
                    reserveTokenHandler.invoke(token = token)
                }
            }
            is ReserveAction.LowBalance -> {
                paymentEventState.value = PaymentEvent.LowBalanceEvent
            }
            is ReserveAction.NavigateToScanQr -> {
                // Passes the licence plate's length rather than the plate itself, along with the
                // position, the zone id and the coordinate list held in coordinatesState at the
                // moment of the call.
                confirmCoordinateAction.invoke(sharing.licensePlate.length, sharing.position,
                    sharing.companyZone.id, coordinatesState.value)
            }
            is ReserveAction.NavigateToSignIn -> {
                navigateMenuAction.invoke()
            }
            is ReserveAction.PaymentMethodNotFoundOrInvalid -> {
                paymentEventState.value = PaymentEvent.PaymentMethodInvalidEvent
            }
            is ReserveAction.ShowPreauthorizationFeeModal -> {
                paymentEventState.value = PaymentEvent.PreauthorizationFeeEvent
            }
        }
    }
}
