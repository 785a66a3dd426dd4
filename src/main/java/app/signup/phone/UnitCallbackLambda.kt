/*
 * Wraps a zero-argument callback and forwards each invoke to it unchanged.
 */
package app.signup.phone

// Kotlin class: app.signup.phone.UnitCallbackLambda
internal class UnitCallbackLambda(
    private val callback: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
