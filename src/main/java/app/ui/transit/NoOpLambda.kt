/*
 * Shared action that does nothing, used where a click handler is required.
 */
package app.ui.transit

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
