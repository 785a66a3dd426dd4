/*
 * Zero-argument callback that calls up() on the held BackUpReference each time.
 */
package app.signup.phone

import app.nav.screens.BackUpReference

// Kotlin class: app.signup.phone.ClickAction
internal class ClickAction(
    private val action: BackUpReference
) : Function0<Unit> {
    override fun invoke() {
        action.up()
    }
}
