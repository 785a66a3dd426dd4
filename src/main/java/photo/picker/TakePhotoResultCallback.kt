/*
 * Handles the camera result: on true it reports the controller's inputUriPhotoTaken to the
 * listener; on false it reports nothing.
 */
package photo.picker

import androidx.activity.result.ActivityResultCallback

class TakePhotoResultCallback(val host: PhotoPickerController) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
           (host.listener as PhotoPickerListener).onPhotoTaken(host.inputUriPhotoTaken)
        }
    }
}
