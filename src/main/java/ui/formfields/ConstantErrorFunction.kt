/*
 * Returns the blank message id for every text, whatever its content.
 */
package ui.formfields

import app.meep.R

object ConstantErrorFunction: (String)->Int{
    override fun invoke(text: String): Int = R.string.blank
}
