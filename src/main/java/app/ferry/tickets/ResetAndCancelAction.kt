/*
 * Hides the passenger dialog by clearing its flag, then tracks a ProductBuyPassengerBack event
 * through the selection handler.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.tracking.events.ProductBuyPassengerBack

internal class ResetAndCancelAction(
    private val handler: ItemSelectionHandler,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        handler.invoke(ProductBuyPassengerBack)
    }
}
