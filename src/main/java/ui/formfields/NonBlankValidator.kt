/*
 * Accepts text that contains at least one non-whitespace character.
 */
package ui.formfields

object NonBlankValidator: (String)->Boolean{
    override fun invoke(text: String): Boolean = text.isNotBlank()
}
