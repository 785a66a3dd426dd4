/*
 * Dispatches the field's input type through onFieldUpdate when the field has one; a null input
 * type leads to no call.
 */
package app.signup.phone

import app.meep.domain.models.user.UserInfoField

// Kotlin class: app.signup.phone.FieldSelectedLambda
internal class FieldSelectedLambda(
    private val field: UserInfoField,
    private val onFieldUpdate: ActionDispatcher
) : Function0<Unit> {
    override fun invoke() {
        field.getInputType()?.let { onFieldUpdate.invoke(it) }
    }
}
