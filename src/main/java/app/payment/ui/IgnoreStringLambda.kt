/*
 * Accepts any string, discards it and always returns null.
 */
package app.payment.ui

object IgnoreStringLambda : (String) -> Nothing? {
    override fun invoke(it: String): Nothing? {
        return null
    }
}
