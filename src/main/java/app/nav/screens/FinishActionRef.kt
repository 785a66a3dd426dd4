package app.nav.screens

import app.meep.deeplink.NavigationHandler

/**
 * Function that is responsible for calling reset on the navigator
 */
class FinishActionRef(
    private val navigator: NavigationHandler
) : () -> Unit {

    /**
     * Delegates to [navigator] reset each time it is called.
     */
    override fun invoke() {
        navigator.reset()
    }
}
