/*
 * Does the same as ApplyPromotionAction: applies the held promotion by its id through the view
 * model, then resets the payment event state to None. Only the private view model differs.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

class ApplyPromotionRetryAction(
    private val viewModel: SharingViewModel,
    private val promotionResource: PaymentEvent.PromotionResource,
    private val state: MutableState<PaymentEvent>,
) : () -> Unit {

    override fun invoke() {
        viewModel.applyPromotion(
            promotionResource.promotion.id,
        )
        state.value = PaymentEvent.None
    }
}
