/*
 * Checks Spanish NIF and NIE id strings: a format regex picks the check, then the final letter
 * must equal the table letter at the number mod 23.
 */
package app.meep.domain.models.user

import kotlin.text.Regex

private const val NIF_NIE_LETTERS_IN_ORDER = "TRWAGMYFPDXBNJZSQVHLCKE"

internal val nieRegex = Regex("^[XYZ][0-9]{7}[A-Z]$")

internal val nifRegex = Regex("^[0-9]{8}[A-Z]$")

val nifNieValidator: (String) -> Boolean = {
    when {
        // The regexes only admit uppercase input, and eight digits always fit in an Int.
        nifRegex.matches(it) -> nifValidation(it)
        nieRegex.matches(it) -> nieValidation(it)
        else -> false
    }
}

private val nifValidation: (String) -> Boolean = {
    val number = it.take(8).toInt()
    val expectedLetter = NIF_NIE_LETTERS_IN_ORDER[number % 23]
    it.last().uppercaseChar() == expectedLetter
}

/**
 * For example, "Y1234567L" becomes "11234567L", so the number is 11234567; the letter comes from
 * the original string.
 */
private val nieValidation: (String) -> Boolean = {
    val normalized = it
        .replace('X', '0', ignoreCase = true)
        .replace('Y', '1', ignoreCase = true)
        .replace('Z', '2', ignoreCase = true)
    val number = normalized.take(8).toInt()
    val expectedLetter = NIF_NIE_LETTERS_IN_ORDER[number % 23]
    it.last().uppercaseChar() == expectedLetter
}
