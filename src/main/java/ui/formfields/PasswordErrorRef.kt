/*
 * Returns the blank message for blank text and the too-short message for any other text.
 */
package ui.formfields

import app.meep.R

object PasswordErrorRef: (String)->Int{
    override fun invoke(password: String): Int = if(password.isBlank()) R.string.blank else R.string.password_too_short
}
