/*
 * Adapts a StopLongClickAction to a plain () -> Unit, forwarding each invocation.
 */
package app.stops.ui

class CallbackLambda(private val callback: StopLongClickAction) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
