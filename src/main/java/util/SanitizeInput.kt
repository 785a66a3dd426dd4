package util

/**
 * An identity document's number as typed, kept to its letters and digits, upper case (written from its caller,
 * app.confirmcode.IdentityDocumentForm).
 */
fun sanitizeInput(input: String): String = input.filter { it.isLetterOrDigit() }.uppercase()
