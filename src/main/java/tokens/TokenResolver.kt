/*
 * Contract that maps a string token synchronously to another string.
 */
package tokens

interface TokenResolver
{
    fun resolve(token: String): String
}
