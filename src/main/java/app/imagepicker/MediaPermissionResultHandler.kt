package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import app.tracking.events.GalleryPermissionDenied
import app.tracking.events.GalleryPermissionGranted
import app.tracking.events.Tracker

internal class MediaPermissionResultHandler(
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val viewModel: ZoneStateStore,
    private val eventSink: Tracker,
    private val state: State<PickerState>,
) : (Boolean) -> Unit {

    /**
     * Mirrors the camera handler: first denial shows the rationale dialog, a denial while it is
     * showing returns to Idle.
     */
    override fun invoke(granted: Boolean) {

        if (granted) {
            galleryLauncher.launch("image/*")
            viewModel.publishState(PickerState.Idle)
            eventSink.trackEvent(GalleryPermissionGranted)

        } else if (state.value is PickerState.MediaState.PermissionDeniedDialog) {
            viewModel.publishState(PickerState.Idle)
            eventSink.trackEvent(GalleryPermissionDenied)

        } else {
            viewModel.publishState(PickerState.MediaState.PermissionDeniedDialog)
            eventSink.trackEvent(GalleryPermissionDenied)
        }
    }
}
