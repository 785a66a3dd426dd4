/*
 * Exposes NavigationHandler.up as a method that can be passed around.
 */
package app.nav.screens

import app.meep.deeplink.NavigationHandler

class MainUpReference(private val nav: NavigationHandler) {
    fun up() {
        nav.up()
    }
}
