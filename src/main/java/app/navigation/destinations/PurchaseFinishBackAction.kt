package app.navigation.destinations

import app.search.flow.UpCallbackRefD

/**
 * Back action for the purchase screen; it forwards to the callback.
 */
internal class PurchaseFinishBackAction(
    private val callback: UpCallbackRefD,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
