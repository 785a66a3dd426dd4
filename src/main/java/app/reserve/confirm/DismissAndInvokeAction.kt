/*
 * Callable that records the QrScanBackAndroid event on the given tracker and then runs the
 * onSuccess callback.
 */
package app.reserve.confirm

import app.tracking.events.QrScanBackAndroid
import app.tracking.events.Tracker

internal class DismissAndInvokeAction(
    private val store: Tracker,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        store.trackEvent(QrScanBackAndroid.instance)
        onSuccess()
    }
}
