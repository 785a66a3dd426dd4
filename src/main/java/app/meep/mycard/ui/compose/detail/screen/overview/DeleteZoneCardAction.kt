/*
 * Delete handler: it closes the modal, logs the card removal with the card token, and then asks
 * the view model to delete the card.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState
import app.tracking.events.PaymentEventLogger

internal class DeleteZoneCardAction(
    private val analyticsPaymentMethod: PaymentEventLogger,
    private val state: ViewState,
    private val viewModel: CardDetailOverviewViewModel,
    private val cardDetailModalStateDelegate: MutableState<CardDetailModalState>,
) : () -> Unit {
    override fun invoke() {
        cardDetailModalStateDelegate.value = CardDetailModalState.Idle
        // The state must be CardReady, or the cast throws after the modal has already been reset.
        analyticsPaymentMethod.logCardRemoved((state as ViewState.CardReady).zoneCard.token.value)
        viewModel.deleteZoneCard()
    }
}
