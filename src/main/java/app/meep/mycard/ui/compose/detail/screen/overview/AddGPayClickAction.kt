/*
 * Click handler that forwards the ready card's id to onClickAddGPay.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks

internal class AddGPayClickAction(
    private val callbacks: CardDetailScreenCallbacks,
    private val state: ViewState,
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless the state is CardReady, and a null idCard goes through orEmpty.
        callbacks.onClickAddGPay((state as ViewState.CardReady).zoneCard.idCard.orEmpty())
    }
}
