/*
 * Wraps the shared InputField as a single-line email entry whose text is held in a
 * ValidatedTextState, with focus tracked on that same state through trackFocus.
 */
package app.confirmcode

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ui.formfields.ValidatedTextState
import ui.formfields.trackFocus

/**
 * EmailTextField: single-line email input.
 *
 * The text is trimmed before it is stored in [emailState]; [onValueChange]
 * receives the text as typed.
 */
@Composable
fun EmailTextField(
    emailState: ValidatedTextState,
    modifier: Modifier = Modifier,
    onValueChange: ((String) -> Unit)? = null,
    placeholder: String? = null,
    readOnly: Boolean,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    tag: String,
    hint: String? = null,
    supportingText: String? = null,
    label: String = stringResource(2131953229),
    onClick: (() -> Unit)? = null,
) {
    InputField(
        value = emailState.value.value,
        onValueChange = { newValue ->
            val trimmedValue = newValue.trim()
            emailState.updateValue(trimmedValue)
            onValueChange?.invoke(newValue)
        },
        modifier = modifier.trackFocus(emailState),
        label = label,
        placeholder = placeholder,
        keyboardType = KeyboardType.Email,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        singleLine = true,
        readOnly = readOnly,
        maxLength = 60L,
        tag = tag,
        onClick = onClick,
        hint = hint,
        supportingText = supportingText,
    )
}
