/*
 * Another singleton no-argument function with an empty body, so each call does nothing.
 */
package app.search2

internal object EmptyRunnable : () -> Unit {
    override fun invoke() {
    }
}
