/*
 * Click callback that logs the method's token as a checkout start, then runs
 * AddPaymentMethodAction for that method in a coroutine.
 */
package paymentscreen

import app.tracking.events.PaymentEventLogger
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.paymentmethod.PaymentMethod
import kotlinx.coroutines.launch
import app.meep.paymentmethod.AddPaymentMethodAction
import app.meep.paymentmethod.PaymentMethodListViewModel

internal class PaymentMethodClickHandler(
    private val tokenHandler: PaymentEventLogger,
    private val viewModel: PaymentMethodListViewModel
) : (PaymentMethod) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod) {
        tokenHandler.logCheckoutStarted(paymentMethod.token.value)
        // Because the coroutine runs in viewModelScope, it is tied to the view model and is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            AddPaymentMethodAction(viewModel, paymentMethod).run()
        }
    }
}
