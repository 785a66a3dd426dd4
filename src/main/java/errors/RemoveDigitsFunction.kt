/*
 * Drops every digit character and keeps all other characters in order. For example, "A1b2" becomes
 * "Ab".
 */
package errors

@Suppress("KotlinFunctionalStyle")
object RemoveDigitsFunction : (String) -> String {
    override fun invoke(input: String): String = input.filterNot { it.isDigit() }
}
