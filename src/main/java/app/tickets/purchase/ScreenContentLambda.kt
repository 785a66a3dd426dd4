/*
 * Exposes the presenter's renderContent as a composable function value taking the name.
 */
package app.tickets.purchase

import androidx.compose.runtime.Composable

class ScreenContentLambda(
    private val presenter: TravelCardPurchaseBase,
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(name: String) {
        presenter.renderContent(name)
    }
}
