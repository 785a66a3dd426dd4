package app.phone.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.confirmcode.CodeState
import app.confirmcode.ConfirmCodeInput

/**
 * Input for phone code
 * @param confirmPhoneCodeState state of the confirm phone code
 * @param onValueChange on value change
 * @param onDoneClick on done click
 * @param modifier modifier
 * @param isEnabled whether the input is enabled
 * @param errorMessage error message
 * @param secondaryAction secondary action
 */
@Composable
fun PhoneCodeField(
    confirmPhoneCodeState: CodeState,
    onValueChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier,
    isEnabled: Boolean = false,
    errorMessage: String?,
    secondaryAction: (() -> Unit)? = null,
) {
    // Passes every argument through unchanged to ConfirmCodeInput. The input starts disabled
    // unless the caller sets isEnabled to true, and no secondary action is shown when
    // secondaryAction is null, its default.
    ConfirmCodeInput(
        rowModifier = modifier,
        confirmCodeState = confirmPhoneCodeState,
        onValueChange = onValueChange,
        onDoneClick = onDoneClick,
        enabled = isEnabled,
        errorText = errorMessage,
        onNextClicked = secondaryAction
    )
}
