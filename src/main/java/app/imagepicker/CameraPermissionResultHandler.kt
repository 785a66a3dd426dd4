/*
 * Reacts to the camera permission answer. A grant starts the camera at once with the capture URI
 * and returns the picker to Idle. A refusal opens the camera denied dialog, or closes that dialog
 * if it is already showing.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import app.tracking.events.Granted
import app.tracking.events.Denied
import app.tracking.events.Tracker

internal class CameraPermissionResultHandler(
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val viewModel: ZoneStateStore,
    private val eventSink: Tracker,
    private val cameraUri: Lazy<Uri>,
    private val state: State<PickerState>,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            // Reading cameraUri.value runs the provider if nothing has read this Lazy yet; in
            // ImagePicker the same Lazy is the crop source after capture.
            cameraLauncher.launch(cameraUri.value)
            viewModel.publishState(PickerState.Idle)
            eventSink.trackEvent(Granted)
        } else if (state.value is PickerState.CameraState.PermissionDeniedDialog) {
            viewModel.publishState(PickerState.Idle)
            eventSink.trackEvent(Denied)
        } else {
            viewModel.publishState(PickerState.CameraState.PermissionDeniedDialog)
            eventSink.trackEvent(Denied)
        }
    }
}
