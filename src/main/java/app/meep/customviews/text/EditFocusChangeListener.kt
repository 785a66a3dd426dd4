package app.meep.customviews.text

import android.view.View

/**
 * Written from its caller (ClearableEditText): the inner field's focus changes go to the view's onEditFocusChanged.
 */
class EditFocusChangeListener(private val view: ClearableEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) = view.onEditFocusChanged(v, hasFocus)
}
