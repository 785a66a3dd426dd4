package ui.formfields

import ol.p_2

class TextInputState(initial: String = "") :
    ValidatedTextState(initial, TextInputPredicate, TextInputErrorStringId) {

    private object TextInputPredicate : (String) -> Boolean {
        override fun invoke(str: String): Boolean {
            // Valid exactly when p_2.A reports false for the text.
            return p_2.A(str).not()
        }
    }

    private object TextInputErrorStringId : (String) -> Int? {
        override fun invoke(str: String): Int? {
            // String resource id of the message shown for a blank field
            return if (p_2.A(str)) 2131953230 else null
        }
    }
}
