/*
 * A validator that passes the email straight to isEmailValid.
 */
package ui.formfields

object EmailValidityRef: (String)->Boolean {
    override fun invoke(email: String): Boolean = isEmailValid(email)
}
