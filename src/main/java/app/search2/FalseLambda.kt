/*
 * Two-argument predicate that returns false for any pair of inputs, including nulls.
 */
package app.search2

internal object FalseLambda : (Any?, Any?) -> Boolean {
    override fun invoke(first: Any?, second: Any?): Boolean {
        return false
    }
}
