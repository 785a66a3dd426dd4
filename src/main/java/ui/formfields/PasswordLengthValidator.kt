/*
 * Accepts passwords of seven or more characters, whitespace included.
 */
package ui.formfields

object PasswordLengthValidator: (String)->Boolean{
    override fun invoke(password: String): Boolean = password.length >= 7
}
