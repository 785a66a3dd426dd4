/*
 * Clears the passenger dialog flag, then tracks ProductBuyPassengerClose; it differs from
 * ResetAndCancelAction only in that event.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.tracking.events.ProductBuyPassengerClose

internal class ResetAndDismissAction(
    private val handler: ItemSelectionHandler,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        handler.invoke(ProductBuyPassengerClose)
    }
}
