package photo.picker

import android.net.Uri

/**
 * Callbacks for the three choices offered by PhotoSourceDialog.
 */
interface PhotoSourceAction {

    /** Cлушатель для съемки фото. */
    fun onTakePhotoClicked(inputPhotoTaken: Uri)

    /** Cлушатель для выбора медиа. */
    fun onSelectMediaClicked()

    /** Cлушатель для выбора документа. */
    fun onSelectDocumentClicked()

}
