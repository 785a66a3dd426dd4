/*
 * Click handler that logs SelectPhotoCancel before running onConfirm, so the event is recorded
 * even if onConfirm throws.
 */
package app.imagepicker

import app.tracking.events.SelectPhotoCancel
import app.tracking.events.Tracker

class OnDismissClick(
    private val analytics: Tracker,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(SelectPhotoCancel.instance)
        onConfirm.invoke()
    }
}
