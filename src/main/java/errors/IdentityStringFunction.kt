/*
 * Returns its input unchanged, for use where a String transformer is required.
 */
package errors

@Suppress("KotlinFunctionalStyle")
object IdentityStringFunction : (String) -> String {
    override fun invoke(input: String): String {
        return input
    }
}
