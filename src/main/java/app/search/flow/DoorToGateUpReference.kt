/*
 * Moves the navigator up one level through NavigationHandler.up() each time it is invoked.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

class DoorToGateUpReference(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override
    fun invoke() {
        navigator.up()
    }
}
