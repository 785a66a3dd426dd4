/*
 * A single shared function that returns null for any argument it receives.
 */
package app.search.ui

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
