/*
 * Lottery callback that resets the navigator; ServicesComposable passes it second.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

class LotteryToMainReference(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.reset()
    }
}
