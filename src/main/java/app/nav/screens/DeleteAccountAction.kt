/*
 * On successful account deletion, sets the accountDeleted flag in shared nav state, then resets
 * navigation.
 */
package app.nav.screens

import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class DeleteAccountAction(
    private val savedStateHolder: NavStateViewModel,
    private val nav: NavigationHandler
) : () -> Unit {
    override fun invoke() {
        savedStateHolder.entries["accountDeleted"] = true
        nav.reset()
    }
}
