/*
 * Registers gallery, document and camera launchers with the registry when the observed lifecycle
 * is created; each result callback reaches back into this controller for the listener. The
 * listener must be both an AppCompatActivity and a PhotoPickerListener, since it is cast to each.
 * The launchers are unusable until onCreate runs.
 */
package photo.picker

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class PhotoPickerController(
    val registry: ActivityResultRegistry,
    listener: PhotoPickerListener,
) : DefaultLifecycleObserver {

    /**
     * A listener that is not an AppCompatActivity throws ClassCastException during construction.
     */
    val listener: AppCompatActivity = listener as AppCompatActivity

    /**
     * Read by TakePhotoResultCallback after a successful capture, so it must be set before the
     * camera launches or that read throws.
     */
    lateinit var inputUriPhotoTaken: Uri

    lateinit var galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var documentLauncher: ActivityResultLauncher<Array<String>>
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>

    /**
     * Registering with the owner removes the launchers when it is destroyed; this must happen
     * before the owner is started, and each key must be unique in the registry.
     */
    override fun onCreate(owner: LifecycleOwner) {
        galleryLauncher = registry.register(
            "GALLERY_PICKER",
            owner,
            ActivityResultContracts.PickMultipleVisualMedia(),
            GalleryResultCallback(this),
        )
        documentLauncher = registry.register(
            "DOCUMENT_PICKER",
            owner,
            ActivityResultContracts.OpenMultipleDocuments(),
            DocumentResultCallback(this),
        )
        cameraLauncher = registry.register(
            "TAKE_PICTURE",
            owner,
            ActivityResultContracts.TakePicture(),
            TakePhotoResultCallback(this),
        )

    }

}
