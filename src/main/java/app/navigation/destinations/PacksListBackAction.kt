/*
 * Wraps the given callback as a no-argument action; invoking it just calls the callback.
 */
package app.navigation.destinations

import app.search.flow.PromotionsUpReference

internal class PacksListBackAction(
    private val callback: PromotionsUpReference,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
