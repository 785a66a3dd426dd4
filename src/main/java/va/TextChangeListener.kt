package va

/**
 * Written from its caller (ClearableEditText.textChangeListener): told the field's text after each change.
 */
fun interface TextChangeListener {
    fun onTextChanged(text: String)
}
