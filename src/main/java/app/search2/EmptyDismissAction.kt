/*
 * Stateless singleton callback that ignores every invocation and does nothing.
 */
package app.search2

internal object EmptyDismissAction : () -> Unit {
    override fun invoke() {
    }
}
