/*
 * Handles the camera capture result from TakePicture, whose Boolean is true when a photo was saved
 * to the target URI. On true it tracks a success and crops the captured image from sourceUri into
 * outputUri. On false it only tracks an error.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.tracking.events.ProfileImageCameraError
import app.tracking.events.ProfileImageCameraSuccess
import app.tracking.events.Tracker

internal class GalleryPermissionResultHandler(
    private val eventSink: Tracker,
    private val cropLauncher: ManagedActivityResultLauncher<Pair<Uri, Uri>, Uri?>,
    private val sourceUri: Lazy<Uri>,
    private val outputUri: Lazy<Uri>,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            eventSink.trackSimpleEvent(ProfileImageCameraSuccess)
            cropLauncher.launch(
                sourceUri.value to outputUri.value
            )
        } else {
            eventSink.trackSimpleEvent(ProfileImageCameraError)
        }
    }
}
