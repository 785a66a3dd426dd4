/*
 * Holds a space-padded code of a fixed digit count, complete when removing spaces leaves exactly
 * digits characters.
 */
package app.confirmcode

data class CodeState(
    val digits: Int = 4,
    val code: String = " ".repeat(digits)
) {
    fun withCode(code: String): CodeState {
        return CodeState(digits, code);
    }

    val isComplete: Boolean
        get() = code.replace(" ", "", false).length == digits;
}
