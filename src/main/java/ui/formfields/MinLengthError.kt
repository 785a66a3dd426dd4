package ui.formfields

import app.meep.R

/**
 * Returns the short-length message id when the text is shorter than minLength, and null otherwise.
 */
class MinLengthError(private val minLength: Long): (String)-> Int?{
    override fun invoke(value: String): Int? = if (value.length < minLength) R.string.short_length else null
}
