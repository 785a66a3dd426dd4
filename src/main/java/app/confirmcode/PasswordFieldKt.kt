/*
 * Builds a single-line password field on DecoratedTextField, with its text held in passwordState.
 * A trailing StatusIconButton flips passwordVisible, and the mask is chosen from that flag on each
 * recomposition, so a tap shows or hides the text. Edits are written into the state before the
 * optional onValueChange runs. Toggles flip the flag before onVisibilityChange gets the new value.
 * The textStyle parameter is passed through as the field's keyboard actions.
 */
package app.confirmcode

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.AppTheme
import ui.formfields.trackFocus
import androidx.compose.ui.text.input.KeyboardType
import ui.formfields.ValidatedTextState
import icons.IconResource
import androidx.compose.foundation.text.KeyboardActions

/** Password text field with a visibility toggle. */
@Composable
fun PasswordField(
    passwordState: ValidatedTextState,
    modifier: Modifier,
    onValueChange: ((String) -> Unit)? = null,
    label: String? = null,
    enabled: Boolean,
    maxLines: Int,
    textStyle: KeyboardActions,
    supportingText: String? = null,
    errorText: String? = null,
    toggleDescription: String,
    placeholder: String = stringResource(2131952071),
    passwordVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDone: (() -> Unit)? = null,
    onVisibilityChange: ((Boolean) -> Unit)? = null
) {
    // The text is read from the nested value of passwordState, which is the same place onChange
    // writes to.
    val value = passwordState.value.value
    // Focus tracking for passwordState is chained onto the caller's modifier, so the caller's own
    // modifiers still apply.
    val trackedModifier = modifier.trackFocus(passwordState)
    // With passwordVisible false, which is the default, each character is masked; with it true,
    // the text shows as typed.
    val visualTransformation: VisualTransformation =
        if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
    // The state is set first, so an onValueChange callback that reads passwordState already sees
    // the new text.
    val onChange: (String) -> Unit = { text ->
        passwordState.value.value = text
        onValueChange?.invoke(text)
    }
    // supportingText and errorText go to the hint and error slots, and either may be null.
    DecoratedTextField(
        value = value,
        onValueChange = onChange,
        modifier = trackedModifier,
        placeholder = placeholder,
        label = label,
        keyboardType = KeyboardType.Password,
        keyboardActions = textStyle,
        visualTransformation = visualTransformation,
        singleLine = true,
        enabled = enabled,
        trailingIcon = {
            val toggle: () -> Unit = {
                passwordVisible.value = !passwordVisible.value
                onVisibilityChange?.invoke(passwordVisible.value)
            }
            StatusIconButton(
                visible = passwordVisible.value,
                disabled = !enabled,
                onClick = toggle
            )
        },
        hint = supportingText,
        error = errorText
    )
}

/** Icon button that toggles the password visibility. */
@Composable
fun StatusIconButton(visible: Boolean, disabled: Boolean, onClick: () -> Unit) {
    // Picks the visible or hidden icon from the same flag that chooses the field's mask.
    val icon: IconResource =
        if (visible) AppTheme.icons.passwordVisibleIcon else AppTheme.icons.passwordHiddenIcon
    IconButton(onClick = onClick) {
        // The icon size comes from the theme spacing scale.
        val modifier = Modifier.size(AppTheme.spacing.m)
        // When disabled the tint is contentDisabled, and when enabled it is contentProminent.
        val tint = if (disabled) AppTheme.colors.contentDisabled else AppTheme.colors.contentProminent
        val painter: Painter = icon.painter()
        // The content description is a string resource chosen by the same visible flag as the
        // icon, so it follows the current state.
        val label = stringResource(if (visible) 2131951739 else 2131951740)
        Icon(painter = painter, contentDescription = label, modifier = modifier, tint = tint)
    }
}
