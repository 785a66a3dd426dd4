/*
 * Runs the wrapped callback only when the enabled flag fixed at construction is true; otherwise a
 * call does nothing.
 */
package paymentscreen

import drarador.UpCallbackReference

class InvokeIfEnabled(
    private val enabled: Boolean,
    private val onEnabled: UpCallbackReference,
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            onEnabled.invoke()
        }
    }
}
