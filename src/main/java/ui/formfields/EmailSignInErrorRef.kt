/*
 * Maps an email to a message id: blank text first, then an invalid sign-in address, and null when
 * the email is valid.
 */
package ui.formfields

import app.meep.R

object EmailSignInErrorRef: (String)->Int? {
    override fun invoke(email: String): Int? = when{
        email.isBlank() -> R.string.blank
        !isEmailValid(email) -> R.string.invalid_sign_in_address
        else -> null
    }
}
