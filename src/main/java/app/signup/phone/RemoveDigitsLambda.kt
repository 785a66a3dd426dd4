/*
 * Drops every digit character and keeps the rest in order; for example, "a1b2" becomes "ab".
 */
package app.signup.phone

internal object RemoveDigitsLambda : (String) -> String {
    override fun invoke(value: String): String {
        val sb = StringBuilder()
        for (element in value) {
            if (!element.isDigit()) {
                sb.append(element)
            }
        }
        return sb.toString()
    }
}
