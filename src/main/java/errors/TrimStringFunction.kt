/*
 * Removes leading and trailing whitespace. For example, "  ab " becomes "ab".
 */
package errors

@Suppress("KotlinFunctionalStyle")
object TrimStringFunction: (String) -> String {
    override fun invoke(input: String): String = input.trim()
}
