/*
 * Wraps a view model so that invoking this function calls its refresh.
 */
package app.meep.paymentmethod

class RefreshCallback(private val viewModel: PaymentMethodListViewModel): () -> Unit {
    override operator fun invoke() {
        viewModel.refresh()
    }
}
