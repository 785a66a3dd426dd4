/*
 * Returns its input string unchanged, for places that take a (String) -> String transform.
 */
package app.signup.phone

internal object IdentityLambda : (String) -> String {
    override fun invoke(value: String): String = value
}
