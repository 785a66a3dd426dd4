/*
 * Contract of two parameterless boolean checks that implementers answer synchronously.
 */
package permissions

interface AccessChecker
{
    fun isEnabled(): Boolean

    fun isAvailable(): Boolean
}
