/*
 * Turns a pending promotion in the SyraRiaState into a PromotionResource payment event.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState
import syraria.SyraRiaState

public class PromotionStateSuspendLambda(
    public val promotionState: MutableState<SyraRiaState>,
    public val state: MutableState<PaymentEvent>,
) {
    public suspend operator fun invoke() {
        // Both the flag and a non-null promotion are required; if the flag is set but the
        // promotion is null, the payment event is left as it was.
        if (promotionState.value.needToShowPromotionDialog) {
            val promotion = promotionState.value.promotion
            if (promotion != null) {
                state.value = PaymentEvent.PromotionResource(promotion = promotion)
            }
        }
    }
}
