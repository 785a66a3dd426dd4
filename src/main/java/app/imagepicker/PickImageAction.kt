/*
 * Handles the pick-from-gallery tap: it tracks the tap, then opens the image picker at once if the
 * media permission is already granted, or requests the permission otherwise.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.tracking.events.SelectPhotoGallery
import app.tracking.events.Tracker
import app.viewmodel3.PermissionController
import app.viewmodel3.PermissionUtils

internal class PickImageAction(
    private val eventSink: Tracker,
    private val permissionLauncher: PermissionController,
    private val imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    private val viewModel: ZoneStateStore,
) : () -> Unit {

    override fun invoke() {
        eventSink.trackEvent(event = SelectPhotoGallery.instance)
        val permission = permissionLauncher.permission()
        if (PermissionUtils.isGranted(permission)) {
            imagePicker.launch("image/*")
            viewModel.publishState(PickerState.Idle)
        } else {
            // In ImagePicker this controller is built with MediaPermissionResultHandler, which
            // receives the answer; meanwhile MediaState.Idle keeps ImagePicker's media effect
            // active.
            permissionLauncher.request()
            viewModel.publishState(PickerState.MediaState.Idle)
        }
    }
}
