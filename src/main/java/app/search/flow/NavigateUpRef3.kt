package app.search.flow

import app.meep.deeplink.NavigationHandler

/**
 * Goes back one entry on the navigator.
 */
class NavigateUpRef3(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override
    fun invoke() {
        navigator.up()
    }
}
