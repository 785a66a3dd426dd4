/*
 * Accepts text whose length lies in minLength..maxLength, with both ends included.
 */
package ui.formfields

class LengthInRangeValidator(private val minLength: Long, private val maxLength: Long): (String) -> Boolean{
    override fun invoke(text: String): Boolean = text.length.toLong() in minLength..maxLength
}
