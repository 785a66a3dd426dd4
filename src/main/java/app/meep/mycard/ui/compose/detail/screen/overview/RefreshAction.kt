/*
 * Forwards a parameterless action to the view model's refresh call.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

internal class RefreshAction(private val viewModel: CardDetailOverviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
