/*
 * Adapts DismissAction to a plain no-argument callback, forwarding each call unchanged.
 */
package app.zone.ui

class DismissInvoker(
    private val onDismiss: DismissAction,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
