/*
 * Closes the media permission rationale dialog by publishing Idle, which matches no dialog branch
 * in ImagePicker, and tracks the not-now event.
 */
package app.imagepicker

import app.tracking.events.GalleryPermissionDeniedNotNow
import app.tracking.events.Tracker

internal class DismissDialogAction(
    private val viewModel: ZoneStateStore,
    private val eventSink: Tracker,
) : () -> Unit {

    override fun invoke() {
        viewModel.publishState(PickerState.Idle)
        eventSink.trackEvent(event = GalleryPermissionDeniedNotNow)
    }
}
