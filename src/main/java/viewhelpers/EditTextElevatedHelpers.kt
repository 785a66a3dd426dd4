/*
 * Supplies an elevated edit-text view with its child views and its text listener. Each init class
 * is a () -> View function that looks up one id in the given root with requireViewById. Calling
 * one before that layout exists, or on a root without the id, throws. The watcher ignores the
 * before and on callbacks and forwards only the final text.
 */
package viewhelpers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.meep.R
import app.meep.customviews.text.EditTextElevatedView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// EditTextElevatedView's lazy views (its layout view_edit_text_elevated) and its text watcher. Written from their caller.

class TextInputLayoutInit(private val view: View) : () -> TextInputLayout {
    override fun invoke(): TextInputLayout = view.requireViewById(R.id.textInputLayout)
}

class EditTextInit(private val view: View) : () -> TextInputEditText {
    override fun invoke(): TextInputEditText = view.requireViewById(R.id.editText)
}

class MaterialCardViewInit(private val view: View) : () -> MaterialCardView {
    override fun invoke(): MaterialCardView = view.requireViewById(R.id.materialCardView)
}

/** Hands the text, once changed, to the view's doAfterTextChanged. */
class EditTextWatcher(private val view: EditTextElevatedView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string. Nothing is sent while doAfterTextChanged is
        // unset.
        view.doAfterTextChanged?.invoke(s?.toString() ?: "")
    }
}
