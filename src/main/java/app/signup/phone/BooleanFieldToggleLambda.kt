package app.signup.phone

import app.meep.domain.models.user.UserInfoField

// Kotlin class: app.signup.phone.BooleanFieldToggleLambda
internal class BooleanFieldToggleLambda(
    private val field: UserInfoField,
    private val onFieldUpdate: ActionDispatcher
) : Function1<Boolean, Unit> {
    /**
     * Fields with no toggle event for this value dispatch nothing.
     */
    override fun invoke(p0: Boolean) {
        field.getToggleEvent(p0)?.let { onFieldUpdate.invoke(it) }
    }
}
