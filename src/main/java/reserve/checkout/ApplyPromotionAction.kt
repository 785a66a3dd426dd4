/*
 * A callable that asks the view model to apply the held promotion by its id, then sets the shared
 * payment event state back to None.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

class ApplyPromotionAction(
    val viewModel: SharingViewModel,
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
