/*
 * Shared no-argument callback whose invocation does nothing and returns at once.
 */
package app.search2

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
