/*
 * Text helpers that title-case words and strip characters rejected by LetterFilter.
 */
package util.text

import common.LetterFilter

/** Lowercases the text and capitalizes every word separated by "/", "-" or a space. */
fun String.titleCaseWords(): String {
    // Each pass capitalizes the first character of every segment. For example, "NEW YORK-city/bay"
    // becomes "New York-City/Bay". Empty segments stay empty.
    return lowercase()
        .split("/").joinToString("/") { word: String ->
            word.replaceFirstChar {
                it.titlecaseChar()
            }
        }.split("-").joinToString("-") { word: String ->
            word.replaceFirstChar {
                it.titlecaseChar()
            }
        }.split(" ").joinToString(" ") { word: String ->
            word.replaceFirstChar {
                it.titlecaseChar()
            }
        }
}

fun String.filterLetters(): String {
    return buildString {
        this@filterLetters.forEach {
            // Accepted characters keep their original order.
            if (LetterFilter.accepts(it)) {
                append(it)
            }
        }
    }
}
