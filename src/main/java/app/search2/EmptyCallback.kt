/*
 * Singleton no-argument function with an empty body, so calls have no effect.
 */
package app.search2

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
