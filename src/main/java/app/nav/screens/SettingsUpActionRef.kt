package app.nav.screens

import app.meep.deeplink.NavigationHandler

/**
 * Function that is responsible for calling up on the navigator
 */
class SettingsUpActionRef(
    private val navigator: NavigationHandler
) : () -> Unit {

    /**
     * Delegates to [navigator] up each time it is called.
     */
    override fun invoke() {
        navigator.up()
    }
}
