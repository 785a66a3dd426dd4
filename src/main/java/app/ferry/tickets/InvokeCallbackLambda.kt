/*
 * Wraps a no-argument callback and calls it when invoked.
 */
package app.ferry.tickets

internal class InvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
