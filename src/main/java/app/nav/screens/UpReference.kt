/*
 * Wraps NavigationHandler.up for method references, as in DeleteAccountScreen.
 */
package app.nav.screens

import app.meep.deeplink.NavigationHandler

class UpReference(private val nav: NavigationHandler) {
    fun up() {
        nav.up()
    }
}
