/*
 * Sets isSettingDefaultPaymentMethod to true, then looks up the payment method by its token value
 * and type through the set-default use case. It refreshes the view model only when that returns
 * Success. It then clears the flag, whatever result came back.
 */
package app.meep.paymentmethod

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod

internal class AddPaymentMethodAction(
    private val viewModel: PaymentMethodListViewModel,
    private val paymentMethod: PaymentMethod,
) {
    suspend fun run() {
        viewModel.emitState(
            viewModel.currentState.copy(
                isSettingDefaultPaymentMethod = true,
            ),
        )
        val result = viewModel.setDefaultPaymentMethodUseCase.findPaymentMethod(
            id = paymentMethod.token.value,
            type = paymentMethod.paymentMethodType,
        )
        if (result is Resource.Success<*>) {
            viewModel.refresh()
        }
        viewModel.emitState(
            viewModel.currentState.copy(
                isSettingDefaultPaymentMethod = false,
            ),
        )
    }
}
