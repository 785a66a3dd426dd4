package fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.confirmcode.InputField
import app.meep.R
import app.meep.domain.models.IdentityDocument
import ui.formfields.InputFieldState
import ui.formfields.trackFocus

/**
 * Written from app.meep.identity's call: the identity document's number field over its form state (focus tracked, so
 * the form shows its required-field message once left); [errorMessage] shows under it when not blank.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun IdentityDocumentInput(
    state: InputFieldState<IdentityDocument>,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    isLoading: Boolean,
    shortcutDatesStrings: List<String>,
    errorMessage: String?,
) {
    InputField(
        value = state.value.value.number,
        onValueChange = { state.updateValue(state.value.value.copy(number = it)) },
        modifier = Modifier.trackFocus(state),
        label = stringResource(R.string.profile_text_id_document_number),
        supportingText = errorMessage?.takeIf { it.isNotBlank() },
        isError = !errorMessage.isNullOrBlank(),
        enabled = !isLoading,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
    )
}
