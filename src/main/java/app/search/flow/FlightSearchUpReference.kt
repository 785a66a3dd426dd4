/*
 * Flight search back callback that navigates the shared navigator up.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

class FlightSearchUpReference(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }
}
