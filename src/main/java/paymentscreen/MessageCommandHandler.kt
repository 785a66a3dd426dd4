/*
 * Passes an alert message to the view model as a ShowAlert command rather than showing it
 * directly.
 */
package paymentscreen

import app.meep.paymentmethod.PaymentMethodAction
import app.meep.paymentmethod.PaymentMethodListViewModel

internal class MessageCommandHandler(
    private val viewModel: PaymentMethodListViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.emitCommand(PaymentMethodAction.ShowAlert(message))
    }
}
