/*
 * Tracks OTG_BACK_ANDROID on the tracker first, then runs onConfirm, each time this callback is
 * invoked.
 */
package app.meep.map

import app.tracking.events.OtgBackAndroidEvent
import app.tracking.events.Tracker

internal class DismissAndConfirmAction(
    private val viewModel: Tracker,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(OtgBackAndroidEvent.OTG_BACK_ANDROID)
        onConfirm.invoke()
    }
}
