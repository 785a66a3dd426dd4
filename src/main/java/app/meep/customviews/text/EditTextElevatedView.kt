/*
 * Wraps a Material text field in a card and exposes the field's text, hint and enabled state as
 * plain properties, with two nullable callbacks for focus and text changes. Construction inflates
 * the layout, reads the initial text and hint from styled attributes, enables the field, then
 * attaches focus and text listeners built with this view. The child views are reached through lazy
 * delegates built with this view.
 */
package app.meep.customviews.text

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.meep.R
import listeners.EditTextFocusListener
import viewhelpers.EditTextInit
import viewhelpers.EditTextWatcher
import viewhelpers.MaterialCardViewInit
import viewhelpers.TextInputLayoutInit
import colors.ViewColorUtils

class EditTextElevatedView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Nothing is stored here: reads and writes go straight to editText.
     */
    var text: String
        get() = "${editText.text}"
        set(value) = editText.setText(value)

    var hint: String
        get() = "${editText.hint}"
        set(value) {
            editText.hint = value
        }

    /**
     * Null until a caller assigns it.
     */
    var onFocusChangeListener: ((Boolean)->Unit)? = null

    var doAfterTextChanged: ((String)->Unit)? = null

    private val textInputLayout: TextInputLayout by lazy(TextInputLayoutInit(this))
    private val editText: TextInputEditText by lazy(EditTextInit(this))
    private val materialCardView: MaterialCardView by lazy(MaterialCardViewInit(this))

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        inflate(context, R.layout.view_edit_text_elevated, this)
        setBackgroundColor(ViewColorUtils.getColor(this, R.color.transparent))
        // Zero for both the default style attribute and the default style resource means no
        // fallback style. Index 1 is read as the text and index 0 as the hint.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EditTextElevatedView, INITIAL_STATE, INITIAL_STATE)
        text = styledAttrs.getString(1) ?: ""
        hint = styledAttrs.getString(0) ?: ""
        // Enables the field and gives the card its 6dp elevation.
        setDisabled(false)
        editText.setOnFocusChangeListener(EditTextFocusListener(this))
        editText.addTextChangedListener(EditTextWatcher(this))
        // Recycled only after every read, since a recycled TypedArray must not be used again.
        styledAttrs.recycle()
    }

    /**
     * Clears focus on the inner field only; super is not called.
     */
    override fun clearFocus() {
        editText.clearFocus()
    }

    fun setDisabled(disabled: Boolean) {
        editText.isEnabled = !disabled
        editText.isFocusable = !disabled
        editText.isFocusableInTouchMode = !disabled
        val elevation = if(disabled) 0.0f else 6.0f
        // Converts dp to pixels with the system display metrics, for example 6dp at density 2.0
        // gives 12px.
        this.materialCardView.cardElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP ,elevation, Resources.getSystem().displayMetrics)
    }
}
