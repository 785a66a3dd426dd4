/*
 * Packs the presenter and both navigation callbacks into a composable value that renders
 * purchaseScaffold whenever invoked.
 */
package app.tickets.purchase

import androidx.compose.runtime.Composable
import app.navigation.NavigateBack
import app.navigation.NavigateToConfirmation

class TicketScreenRenderLambda(
    private val presenter: TravelCardPurchaseBase,
    private val onDismiss: NavigateBack,
    private val onPurchased: NavigateToConfirmation
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        purchaseScaffold(presenter, onDismiss, onPurchased)
    }
}
