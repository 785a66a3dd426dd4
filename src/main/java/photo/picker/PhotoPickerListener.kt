package photo.picker

import android.net.Uri

/**
 * Results from PhotoPickerController; a taken photo arrives at the Uri held by the controller.
 */
public interface PhotoPickerListener {

    /** Выбранные медиафайлы или документы. */
    public fun onMediaSelected(uris: List<Uri>)

    /** Сделанное фото. */
    public fun onPhotoTaken(uri: Uri)

}
