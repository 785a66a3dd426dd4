/*
 * Removes every digit and keeps the other characters in order, as RemoveDigitsLambda does; for
 * example, "x9y" becomes "xy".
 */
package app.signup.phone

internal object StripDigitsLambda : (String) -> String {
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
