package common

/**
 * Tells which characters filterLetters keeps: the letters.
 */
object LetterFilter {
    fun accepts(c: Char): Boolean = c.isLetter()
}
