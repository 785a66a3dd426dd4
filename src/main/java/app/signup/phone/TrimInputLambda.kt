/*
 * Removes leading and trailing whitespace; for example, "  ab " becomes "ab".
 */
package app.signup.phone

internal object TrimInputLambda : (String) -> String {
    override fun invoke(value: String): String = value.trim()
}
