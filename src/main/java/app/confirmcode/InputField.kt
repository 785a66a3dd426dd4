package app.confirmcode

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * A [DecoratedTextField] that also reports taps on it through [onClick] (read-only fields open a
 * menu or a picker that way); [isError] marks the field as wrong without an error text.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String? = null,
    placeholder: String? = null,
    hint: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    singleLine: Boolean = true,
    maxLength: Long = Long.MAX_VALUE,
    tag: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The tap is watched in the initial pass and not consumed, so the field still takes focus.
    val tapModifier = if (onClick == null) Modifier else Modifier.pointerInput(onClick) {
        awaitEachGesture {
            awaitFirstDown(pass = PointerEventPass.Initial)
            if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) onClick()
        }
    }
    DecoratedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(tapModifier),
        label = label,
        testTag = tag,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        singleLine = singleLine,
        readOnly = readOnly,
        enabled = enabled,
        maxLength = maxLength,
        // A blank error gives the error border without a message.
        error = if (isError) "" else null,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        placeholder = placeholder,
        hint = hint ?: supportingText,
    )
}
