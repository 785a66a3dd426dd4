package listeners

import android.view.View
import app.meep.customviews.text.EditTextElevatedView

/** Hands the field's focus changes to EditTextElevatedView's onFocusChangeListener. Written from its caller. */
class EditTextFocusListener(private val view: EditTextElevatedView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.onFocusChangeListener?.invoke(hasFocus)
    }
}
