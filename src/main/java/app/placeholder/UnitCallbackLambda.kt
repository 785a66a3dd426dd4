/*
 * Wraps a no-argument callback as a Function0 that forwards each call.
 */
package app.placeholder

class UnitCallbackLambda(val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() = onClick()
}
