/*
 * Maps an email to a message id: blank text first, then an invalid address, and null when the
 * email is valid.
 */
package ui.formfields

import app.meep.R

object EmailErrorRef: (String)->Int? {
    override fun invoke(email: String): Int? = when{
        email.isBlank() -> R.string.blank
        !isEmailValid(email) -> R.string.invalid_address
        else -> null
    }
}
