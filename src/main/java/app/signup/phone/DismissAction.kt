/*
 * Zero-argument callback that calls up() on the held BackUpReference, the same as ClickAction.
 */
package app.signup.phone

import app.nav.screens.BackUpReference

// Kotlin class: app.signup.phone.DismissAction
internal class DismissAction(
    private val action: BackUpReference
) : Function0<Unit> {
    override fun invoke() {
        action.up()
    }
}
