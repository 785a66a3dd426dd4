/*
 * Sends UiAction.CancelScooterBooking with the captured string only when it is non-null. A null
 * value makes each call a no-op.
 */
package renvalix

import actions.UiAction
import map.ReserveActionHandler

private class NullableStringCallback(
    private val value: String?,
    private val callback: ReserveActionHandler
) : () -> Unit {
    override operator fun invoke() {
        value?.let {
            callback(UiAction.CancelScooterBooking(it))
        }
    }
}
