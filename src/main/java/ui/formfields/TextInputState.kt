package ui.formfields

import app.meep.R

class TextInputState(initial: String = "") :
    ValidatedTextState(initial, TextInputPredicate, TextInputErrorStringId) {

    private object TextInputPredicate : (String) -> Boolean {
        override fun invoke(str: String): Boolean {
            // Valid exactly when isBlank reports false for the text.
            return str.isBlank().not()
        }
    }

    private object TextInputErrorStringId : (String) -> Int? {
        override fun invoke(str: String): Int? {
            // String resource id of the message shown for a blank field
            return if (str.isBlank()) R.string.text_2131953230 else null
        }
    }
}
