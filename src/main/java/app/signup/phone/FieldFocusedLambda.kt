/*
 * Asks the field for its input type and sends it to onFieldUpdate, skipping the dispatch when the
 * field returns null.
 */
package app.signup.phone

import app.meep.domain.models.user.UserInfoField

// Kotlin class: app.signup.phone.FieldFocusedLambda
internal class FieldFocusedLambda(
    private val field: UserInfoField,
    private val onFieldUpdate: ActionDispatcher
) : Function0<Unit> {
    override fun invoke() {
        field.getInputType()?.let { onFieldUpdate.invoke(it) }
    }
}
