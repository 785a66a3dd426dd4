/*
 * Wraps the bottom-nav handler's up call for method-reference use.
 */
package app.nav.screens

import app.bottomnav.BottomNavCommandHandler

class BackUpReference(private val handler: BottomNavCommandHandler) {
    fun up() {
        handler.up()
    }
}
