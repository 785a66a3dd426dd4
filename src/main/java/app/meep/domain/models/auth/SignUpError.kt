/*
 * Closed set of sign-up failures; only FieldError carries a message and field.
 */
package app.meep.domain.models.auth

sealed interface SignUpError {
    data object Unknown : SignUpError
    data object UserNotExists : SignUpError
    data class FieldError(val message: String, val field: SignUpFormField) : SignUpError
}
