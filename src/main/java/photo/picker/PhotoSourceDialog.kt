/*
 * Bottom sheet with three rows: take photo, select media, select document. A tap calls the
 * matching PhotoSourceAction method, then closes the sheet. The camera row passes the URI given at
 * construction.
 */
package photo.picker

import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.meep.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PhotoSourceDialog(
    context: AppCompatActivity,
    inputPhotoTaken: Uri,
    titles: List<String>,
    action: PhotoSourceAction,
) : BottomSheetDialog(context) {

    init {
        setContentView(R.layout.menu_photo_source)

        val takePhotoText = findViewById<TextView>(R.id.action_take_photo)
        val selectMediaText = findViewById<TextView>(R.id.action_select_media)
        val selectDocumentText = findViewById<TextView>(R.id.action_select_document)

        // Titles replace row text by position 0, 1, 2. A shorter list keeps the layout text for
        // the remaining rows, extra entries are ignored, and a missing view is skipped.
        titles.getOrNull(0)?.also { takePhotoText?.text = it }
        titles.getOrNull(1)?.also { selectMediaText?.text = it }
        titles.getOrNull(2)?.also { selectDocumentText?.text = it }

        takePhotoText?.setOnClickListener(TakePhotoClickListener(action, inputPhotoTaken, this))
        selectMediaText?.setOnClickListener(SelectMediaClickListener(action, this))
        selectDocumentText?.setOnClickListener(SelectDocumentClickListener(action, this))

        // Lets back press or an outside tap close the sheet without calling any action.
        setCancelable(true)
    }

}
