/*
 * Passes the media URIs picked in the visual media picker to the controller's listener as
 * PhotoPickerListener; a cancelled pick gives an empty list, forwarded as is.
 */
package photo.picker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class GalleryResultCallback(val host: PhotoPickerController) : ActivityResultCallback<List<@JvmSuppressWildcards Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        (host.listener as PhotoPickerListener).onMediaSelected(result)
    }
}
