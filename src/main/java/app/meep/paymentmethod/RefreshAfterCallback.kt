/*
 * Clears the payment methods repository cache first, then refreshes the view model.
 */
package app.meep.paymentmethod

internal class RefreshAfterCallback(
    private val viewModel: PaymentMethodListViewModel,
) {
    suspend fun run() {
        viewModel.paymentMethodsRepository.clearCache()
        viewModel.refresh()
    }
}
