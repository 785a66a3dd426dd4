package app.transit.ui2

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodType

/**
 * Replaces the current selection state with the given set.
 */
class ReplaceSelectionAction(
    private val availablePaymentMethods: LinkedHashSet<PaymentMethodType>,
    private val selectionState: MutableState<PaymentMethodsInfo?>,
) : () -> Unit {
    override fun invoke() {
        // Wraps the same set instance rather than a copy, so later changes to availablePaymentMethods show
        // through this state.
        selectionState.value = PaymentMethodsInfo.AvailablePaymentMethodsInfo(availablePaymentMethods)
    }
}
