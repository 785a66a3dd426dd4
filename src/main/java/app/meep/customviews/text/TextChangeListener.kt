package app.meep.customviews.text

/**
 * Written from its caller (ClearableEditText.textChangeListener): told the field's text after each change.
 */
fun interface TextChangeListener {
    fun onTextChanged(text: String)
}
