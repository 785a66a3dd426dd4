/*
 * A keyboard action handler that calls onValid only when the form's isValid value is true at the
 * time of the action.
 */
package app.contact.forms

import androidx.compose.foundation.text.KeyboardActionScope

class ValidityObserver(val state: ContactForm, val onValid: () -> Unit): Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        if (state.isValid.value) {
            onValid()
        }
    }
}
