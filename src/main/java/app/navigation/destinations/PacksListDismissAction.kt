/*
 * Forwards each invocation to the wrapped callback; the packs list tab screen uses it as its
 * dismiss action.
 */
package app.navigation.destinations

import app.search.flow.PromotionsUpReference

internal class PacksListDismissAction(
    private val callback: PromotionsUpReference,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
