/*
 * Shared no-op action for places that require a click callback.
 */
package app.booking

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
