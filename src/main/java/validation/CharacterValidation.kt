package validation

/** A character a vehicle's brand may hold: a letter or a digit. */
fun isValidCharacter(c: Char): Boolean = c.isLetterOrDigit()
