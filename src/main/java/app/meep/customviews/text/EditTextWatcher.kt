package app.meep.customviews.text

import android.text.Editable
import android.text.TextWatcher

/**
 * Written from its caller (ClearableEditText): each text change updates the clear button and goes to the view's
 * textChangeListener.
 */
class EditTextWatcher(private val view: ClearableEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.updateClearButton()
        view.textChangeListener?.onTextChanged(s?.toString().orEmpty())
    }
}
