/*
 * Click handler that calls onSelectDocumentClicked on the action and then dismisses the dialog.
 */
package photo.picker

import android.view.View

class SelectDocumentClickListener(
    val action: PhotoSourceAction,
    val dialog: PhotoSourceDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.onSelectDocumentClicked()
        dialog.dismiss()
    }
}
