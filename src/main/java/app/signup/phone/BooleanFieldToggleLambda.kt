/*
 * Adapts a Boolean visibility callback: asks the field for its toggle event and dispatches it only
 * when one is returned.
 */
package app.signup.phone

import app.meep.domain.models.user.UserInfoField

// Kotlin class: app.signup.phone.BooleanFieldToggleLambda
internal class BooleanFieldToggleLambda(
    private val field: UserInfoField,
    private val onFieldUpdate: ActionDispatcher
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        field.getToggleEvent(visible)?.let { onFieldUpdate.invoke(it) }
    }
}
