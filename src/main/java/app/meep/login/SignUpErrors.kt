/*
 * Finds the FieldError for one form field, either in a single SignUpError or in a list of them.
 */
package app.meep.login

import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField

fun SignUpError.findFieldError(field: SignUpFormField): SignUpError.FieldError? =
    (this as? SignUpError.FieldError)?.takeIf { field == it.field }

/**
 * The first match in list order wins, and an empty list gives null.
 */
fun List<SignUpError>.findFieldErrorIn(field: SignUpFormField): SignUpError.FieldError? =
    asSequence()
        .filterIsInstance<SignUpError.FieldError>()
        .firstOrNull { field == it.field }
