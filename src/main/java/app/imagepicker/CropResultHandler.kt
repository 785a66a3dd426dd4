/*
 * Handles the gallery pick result from GetContent. A returned content URI is tracked as a success
 * and sent to the cropper together with the cache output URI. A null result, as when the user
 * backs out, is only tracked as an error.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.tracking.events.ProfileImageGalleryError
import app.tracking.events.ProfileImageGallerySuccess
import app.tracking.events.Tracker

internal class CropResultHandler(
    private val eventSink: Tracker,
    private val cropLauncher: ManagedActivityResultLauncher<Pair<Uri, Uri>, Uri?>,
    private val outputUri: Lazy<Uri>,
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        if (uri != null) {
            eventSink.trackSimpleEvent(ProfileImageGallerySuccess)
            cropLauncher.launch(uri to outputUri.value)
        } else {
            eventSink.trackSimpleEvent(ProfileImageGalleryError)
        }
    }
}
