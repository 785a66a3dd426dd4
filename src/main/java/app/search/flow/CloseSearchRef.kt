/*
 * Resets the navigator through NavigationHandler.reset() whenever this no-argument function is
 * invoked.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

class CloseSearchRef(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override
    fun invoke() {
        navigator.reset()
    }
}
