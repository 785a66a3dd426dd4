/*
 * Wraps an inflated edit field with a clear button and exposes the field's text, hint and enabled
 * state. Text, focus and clear-button events go to helper listeners built in init with a reference
 * to this view. onEditFocusChanged updates the clear button and the background, then calls the
 * optional outside focus listener. The field's end padding is captured once so that
 * updateClearButton can restore it.
 */
package app.meep.customviews.text

import databinding.ViewEdittextWithClearButtonBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.meep.R

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewEdittextWithClearButtonBinding
    private val editPaddingEnd: Int

    /**
     * Stores a string resource id. Setting it also applies the resolved string as the clear
     * button's content description, and null removes that description.
     */
    var clearContentDescription: Int? = null
        set(contentDescription) {
            field = contentDescription
            binding.editClear.contentDescription =
                contentDescription?.let { getString(it) }
        }

    var onEditTextFocusChangeListener: OnFocusChangeListener? = null
    var onClearClickListener: OnClickListener? = null
    var textChangeListener: TextChangeListener? = null

    init {
        // Inflated with attachToRoot set to false and then added by hand, so the binding can bind
        // the returned root.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_edittext_with_clear_button, this, false)
        addView(root)

        binding = ViewEdittextWithClearButtonBinding.bind(root)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText, 0, 0)

        binding.editQuery.apply {
            hint = attributes.getString(1)
            setHintTextColor(
                attributes.getColorStateList(0)
            )
        }
        attributes.recycle()

        // Captured before any updateClearButton call changes it. It is the end padding restored
        // whenever the button shows.
        editPaddingEnd = binding.editQuery.paddingEnd

        with(binding) {
            editQuery.addTextChangedListener(EditTextWatcher(this@ClearableEditText))
            editQuery.onFocusChangeListener = EditFocusChangeListener(this@ClearableEditText)
            editClear.setOnClickListener(LoadingButtonClickListener(this@ClearableEditText, this))
        }
    }

    companion object {
        const val ZERO = 0
    }

    fun onEditFocusChanged(
        v: View, hasFocus: Boolean
    ) {
        updateClearButton()
        setEditTextBackground(hasFocus)
        onEditTextFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    private fun setEditTextBackground(isEnable: Boolean) {
        // Focus gives the bordered drawable; losing focus swaps in a transparent colour resource.
        val background = if (isEnable) R.drawable.edittext_border else R.color.transparent
        binding.editQuery.setBackgroundResource(background)
    }

    /**
     * Only the inner field loses focus; the base clearFocus is not called.
     */
    override fun clearFocus() {
        binding.editQuery.clearFocus()
    }

    fun setText(value: CharSequence) {
        binding.editQuery.setText(value)
    }

    fun getText(): CharSequence {
        return binding.editQuery.text
    }

    // The clear button shows only while the field is focused and not empty; its space is kept as end padding
    fun updateClearButton() {
        val isShowButton = binding.editQuery.hasFocus() && getText().isNotEmpty()
        binding.editClear.visibility = if (isShowButton) VISIBLE else GONE

        // For example, with an original end padding of 40 px, the padding is 40 while the button
        // shows and 0 while it is hidden, so the text can run to the edge.
        val paddingEnd = if (isShowButton) editPaddingEnd else ZERO
        binding.editQuery.setPadding(
            binding.editQuery.paddingLeft,
            binding.editQuery.paddingTop,
            paddingEnd,
            binding.editQuery.paddingBottom
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The inner field is enabled separately, because the container's enabled state does not
        // pass down to its children.
        binding.editQuery.isEnabled = enabled
    }

    fun setHint(@StringRes id: Int) {
        binding.editQuery.setHint(id)
    }
}
