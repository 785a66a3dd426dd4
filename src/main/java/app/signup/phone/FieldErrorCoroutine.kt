/*
 * Copies a phone-number error from a failed sign-up result onto the phone field, where it is shown
 * as an external error.
 */
package app.signup.phone

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import app.meep.login.findFieldErrorIn
import ui.formfields.PhoneFieldState

internal suspend fun FieldErrorCoroutine(
    value: Resource<*, *>?,
    phoneState: PhoneFieldState,
) {
    // Only Failure results are read, so null, Loading and other values leave the field untouched.
    // Of the error list, only what findFieldErrorIn returns for PHONENUMBER is added.
    if (value is Resource.Failure<*>) {
        (value.error as List<SignUpError>?)?.let { errors ->
            errors.findFieldErrorIn(
                SignUpFormField.PHONENUMBER,
            )?.let { error ->
                phoneState.addExternalError(error.message)
            }
        }
    }
}
