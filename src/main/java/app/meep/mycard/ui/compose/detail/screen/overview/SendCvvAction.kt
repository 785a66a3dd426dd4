/*
 * Click handler that asks the view model for the CVV of the captured token.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

internal class SendCvvAction(
    private val viewModel: CardDetailOverviewViewModel,
    private val zonePaymentMethodToken: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendCvv(zonePaymentMethodToken)
    }
}
