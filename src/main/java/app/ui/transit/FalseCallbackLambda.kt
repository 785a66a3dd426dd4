/*
 * Adapts a Boolean callback into a no-argument action that always passes false.
 */
package app.ui.transit

class FalseCallbackLambda(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = callback(false)
}
