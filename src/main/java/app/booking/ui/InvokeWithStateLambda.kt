/*
 * Zero-argument callable that calls the stored handler with the captured route state.
 */
package app.booking.ui

internal class InvokeWithStateLambda(
    private val action: SearchRouteHandler,
    private val stateHolder: SearchRoute,
) : () -> Unit {
    override fun invoke() {
        action(stateHolder)
    }
}
