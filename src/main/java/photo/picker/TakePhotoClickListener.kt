/*
 * Click handler that passes its fixed photo URI to the action's onTakePhotoClicked, then dismisses
 * the dialog it belongs to.
 */
package photo.picker

import android.net.Uri
import android.view.View

class TakePhotoClickListener(
    val action: PhotoSourceAction,
    val inputPhotoTaken: Uri,
    val dialog: PhotoSourceDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.onTakePhotoClicked(inputPhotoTaken)
        dialog.dismiss()
    }
}
