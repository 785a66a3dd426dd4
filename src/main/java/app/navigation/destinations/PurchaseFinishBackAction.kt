/*
 * Calls the wrapped callback when invoked; it serves as the dismiss action of the screen that
 * reads packId.
 */
package app.navigation.destinations

import app.search.flow.PromotionsUpReference

internal class PurchaseFinishBackAction(
    private val callback: PromotionsUpReference,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
