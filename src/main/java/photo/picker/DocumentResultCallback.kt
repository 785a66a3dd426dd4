/*
 * Passes the URIs picked in the document picker to the controller's listener cast to
 * PhotoPickerListener; a cancelled pick arrives as an empty list and is forwarded.
 */
package photo.picker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class DocumentResultCallback(val host: PhotoPickerController) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        (host.listener as PhotoPickerListener).onMediaSelected(result)
    }
}
