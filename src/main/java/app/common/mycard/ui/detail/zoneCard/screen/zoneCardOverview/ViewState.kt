/*
 * Screen states are loading, a failed card, or a ready card with its offers and purchased add-ons.
 * A ready card also carries its own delete progress, which defaults to Idle, so a deletion can
 * show without leaving CardReady.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct

sealed class ViewState {
    object Loading : ViewState()
    object CardError : ViewState()
    data class CardReady(
        val zoneCard: PaymentMethod.ZoneCard,
        val offers: List<ZoneCardProduct>,
        val addOns: List<ZoneCardPurchasedProduct>,
        val deleteState: DeleteState = DeleteState.Idle
    ) : ViewState() {
        sealed class DeleteState {
            object Idle : DeleteState()
            object Loading : DeleteState()
        }
    }
}
