/*
 * Wraps a VehicleSharingClickAction so it can be used as a plain () -> Unit.
 */
package selreno

import app.campaign.viewmodel.VehicleSharingClickAction

class SharingCallbackInvoker(val callback: VehicleSharingClickAction) : () -> Unit {
    /**
     * Each invoke forwards exactly one call to the wrapped callback.
     */
    override fun invoke() {
        callback.invoke()
    }
}
