/*
 * Forwards a parameterless action to the view model's connectWifi call.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

internal class ConnectWifiAction(private val viewModel: CardDetailOverviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.connectWifi()
    }
}
