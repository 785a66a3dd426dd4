/*
 * Single-argument function that ignores its input and always returns null.
 */
package app.search2

internal object NullItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
