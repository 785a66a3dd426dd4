/*
 * Click handler that resets the picker state to Idle, then logs the DeniedNotNow event.
 */
package app.imagepicker

import app.tracking.events.DeniedNotNow
import app.tracking.events.Tracker

class CancelClick(
    private val viewModel: ZoneStateStore,
    private val analytics: Tracker
) : () -> Unit {
    override fun invoke() {
        viewModel.publishState(PickerState.Idle)
        analytics.trackEvent(DeniedNotNow)
    }
}
