/*
 * Builds Compose text fields in three layers. StatefulTextField reads the text and the error from
 * an InputFieldState and writes transformed edits back to it. DecoratedTextField stacks an
 * optional label, the field, and an error or hint line in a column. DecoratedTextFieldWithColors
 * draws the bordered BasicTextField with theme colors, a length limit, focus callbacks and, for
 * read-only fields, a tap overlay. Text flows down as value and edits flow back up through
 * onValueChange, while focus is read from one MutableInteractionSource that the field, its
 * decoration and the indicator line all share.
 */
package app.confirmcode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.AutoSizeText
import app.ui.ErrorText
import ui.formfields.InputFieldState
import app.ui.LabelText
import ui.formfields.trackFocus

/**
 * Renders [content]; when [suppress] is set, no text input service is available to it,
 * so focusing a field inside does not bring up the software keyboard.
 */
@Composable
fun KeyboardSuppressor(
    suppress: Boolean,
    content: @Composable () -> Unit,
) {
    if (suppress) {
        // The null provider covers every composable inside content, so nested fields lose the
        // input service as well, not only the first one.
        CompositionLocalProvider(LocalTextInputService provides null) {
            content()
        }
    } else {
        // When not suppressing, content is composed unchanged and keeps whatever input service the
        // caller provides.
        content()
    }
}


/**
 * Text field with an optional label above it and an error or hint text below it.
 */
@Composable
fun DecoratedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    height: Dp = Dp.Unspecified,
    contentPadding: PaddingValues = PaddingValues(AppTheme.spacing.small),
    textAlign: TextAlign = TextAlign.Start,
    label: String? = null,
    testTag: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLength: Long = Long.MAX_VALUE,
    error: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    onFocusLost: (() -> Unit)? = null,
    placeholder: String? = null,
    hint: String? = null,
    borderColors: TextFieldBorderColors = TextFieldBorderColors.Defaults.defaultColors(),
) {
    // The caller's modifier sizes the whole column, and the inner field fills the column's width;
    // the extraSmall spacing separates the label, the field and the message lines.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label's color follows enabled only; an error does not recolor it.
        if (label != null) {
            LabelText(
                text = label,
                color = if (enabled) AppTheme.colors.textLight else AppTheme.colors.textDisabled,
            )
        }

        // Only whether an error exists is passed down. An empty error string still counts as an
        // error here, so the field gets the error border and colors, while the message lines below
        // treat that blank error as absent.
        DecoratedTextFieldWithColors(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            height = height,
            contentPadding = contentPadding,
            textAlign = textAlign,
            testTag = testTag,
            keyboardType = keyboardType,
            imeAction = imeAction,
            capitalization = capitalization,
            keyboardActions = keyboardActions,
            focusRequester = focusRequester,
            visualTransformation = visualTransformation,
            singleLine = singleLine,
            readOnly = readOnly,
            enabled = enabled,
            maxLength = maxLength,
            isError = error != null,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onFocus = onFocus,
            onFocusLost = onFocusLost,
            placeholder = placeholder,
            borderColors = borderColors,
        )

        // AnimatedVisibility keeps composing its content during the exit animation, when error may
        // already be null, so the fallback to an empty string keeps the call valid.
        AnimatedVisibility(visible = !error.isNullOrBlank()) {
            ErrorText(text = error ?: "")
        }

        // The hint is only shown while there is no error to show.
        AnimatedVisibility(visible = error.isNullOrBlank() && !hint.isNullOrBlank()) {
            // With error = "" the field is styled as an error, yet this hint still appears,
            // because a blank error passes the isNullOrBlank check.
            AutoSizeText(text = hint ?: "")
        }
    }
}


/**
 * The bordered text field itself, with theme colors and focus callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecoratedTextFieldWithColors(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    height: Dp = Dp.Unspecified,
    contentPadding: PaddingValues = PaddingValues(AppTheme.spacing.small),
    textAlign: TextAlign = TextAlign.Start,
    testTag: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLength: Long = Long.MAX_VALUE,
    isError: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    onFocusLost: (() -> Unit)? = null,
    placeholder: String? = null,
    borderColors: TextFieldBorderColors = TextFieldBorderColors.Defaults.defaultColors(),
) {
    // The ambient style's color wins whenever it is specified; the state-based color below is used
    // only when it is unspecified.
    val textStyle = LocalTextStyle.current
    // This one source is handed to BasicTextField, DecorationBox and indicatorLine, so the border,
    // the text color and the decoration all react to the same focus state.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Becomes true once the field has been focused, so that losing focus is only reported afterwards.
    val wasFocused = remember { mutableStateOf(isFocused) }

    // Every container state uses the surface color and every indicator color is transparent, so
    // the visible outline comes from the border modifier below, not from the Material indicator
    // line.
    val colors = TextFieldDefaults.colors().copy(
        focusedTextColor = AppTheme.colors.textLight,
        unfocusedTextColor = AppTheme.colors.textLight,
        focusedContainerColor = AppTheme.colors.colorScheme.surface,
        unfocusedContainerColor = AppTheme.colors.colorScheme.surface,
        disabledContainerColor = AppTheme.colors.colorScheme.surface,
        errorContainerColor = AppTheme.colors.colorScheme.surface,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        disabledPlaceholderColor = AppTheme.colors.textDisabled,
        disabledTextColor = AppTheme.colors.textDisabled,
    )

    // The order of precedence is disabled, then error, then focused, then unfocused. For example,
    // an enabled, focused field with an error gets errorTextColor, which is left at the Material
    // default.
    val textColor = textStyle.color.takeOrElse {
        if (!enabled) {
            colors.disabledTextColor
        } else if (isError) {
            colors.errorTextColor
        } else if (isFocused) {
            colors.focusedTextColor
        } else {
            colors.unfocusedTextColor
        }
    }
    // Merging puts the textAlign parameter over any alignment in the ambient style.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor, textAlign = textAlign))

    // The effect restarts on every focus change. At first composition isFocused is normally false
    // and wasFocused is false, so nothing fires. Gaining focus calls onFocus and sets the flag,
    // and every later loss calls onFocusLost. The callbacks used are the ones captured in the
    // composition where focus changed.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            onFocus?.invoke()
            wasFocused.value = true
        } else if (wasFocused.value) {
            onFocusLost?.invoke()
        }
    }

    // The Box lets the read-only overlay below match the field's size and sit on top of it.
    Box(modifier = modifier) {
        KeyboardSuppressor(readOnly) {
            // An edit longer than maxLength is dropped whole, not truncated. With maxLength 6 and
            // the value "12345", pasting to make "12345678" gives length 8, which is more than 6,
            // so the field keeps "12345".
            val limitedOnValueChange: (String) -> Unit = { text ->
                if (text.length <= maxLength) onValueChange(text)
            }

            // With the default Dp.Unspecified, the height is left to the content.
            val sizedModifier = Modifier.height(height).fillMaxWidth()
            val taggedModifier = testTag?.let { sizedModifier.testTag(it) } ?: sizedModifier
            val cornerRadius = 16.dp
            // The focus requester sits on the text field's own modifier, so requestFocus from the
            // caller or from the overlay focuses this BasicTextField.
            val backgroundModifier = taggedModifier
                .focusRequester(focusRequester)
                .background(
                    if (enabled) colors.focusedContainerColor else colors.disabledContainerColor,
                    RoundedCornerShape(cornerRadius),
                )
            // The border follows the same precedence as the text color, error before focus, and
            // always uses the thin width; only its color changes.
            val border = if (isError) {
                BorderStroke(AppTheme.borders.thin, borderColors.errorColor)
            } else if (isFocused) {
                BorderStroke(AppTheme.borders.thin, borderColors.focusedColor)
            } else {
                BorderStroke(AppTheme.borders.thin, borderColors.defaultColor)
            }
            // indicatorLine is a member extension of TextFieldDefaults, so it can only be called
            // inside this with scope.
            val fieldModifier = with(TextFieldDefaults) {
                backgroundModifier
                    .border(border, RoundedCornerShape(cornerRadius))
                    .indicatorLine(enabled, isError, interactionSource, colors)
            }

            // The real visualTransformation goes to BasicTextField, but DecorationBox gets None,
            // so it judges emptiness, and with it whether the placeholder shows, from the raw
            // value.
            BasicTextField(
                value = value,
                onValueChange = limitedOnValueChange,
                modifier = fieldModifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = mergedTextStyle,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = singleLine,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = isError,
                        placeholder = if (placeholder != null) {
                            { Text(text = placeholder) }
                        } else {
                            // Passing null instead of a lambda gives DecorationBox no placeholder
                            // at all.
                            null
                        },
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        colors = colors,
                        contentPadding = contentPadding,
                    )
                },
            )
        }

        // The overlay exists only for read-only fields, which also have the keyboard suppressed
        // above.
        if (readOnly) {
            // Transparent layer over a read-only field: a tap focuses the field, or reports the tap once focused.
            val overlayModifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(16.dp))
                .background(Color.Transparent)
            // Without onFocus, the overlay is still drawn but has no click handler.
            val clickableModifier = if (onFocus != null) {
                overlayModifier.clickable {
                    // On a first tap the field is not focused, so requestFocus runs, isFocused
                    // turns true, and the LaunchedEffect calls onFocus. Any later tap while the
                    // field stays focused calls onFocus directly. Either way each tap ends in one
                    // onFocus call.
                    if (!isFocused) {
                        focusRequester.requestFocus()
                    } else {
                        onFocus()
                    }
                }
            } else {
                null
            }
            Spacer(modifier = clickableModifier ?: overlayModifier)
        }
    }
}


/**
 * [DecoratedTextField] bound to an [InputFieldState]: the state supplies the text and the error,
 * and receives every edit after [transform] has been applied to it.
 */
@Composable
fun StatefulTextField(
    state: InputFieldState<String>,
    modifier: Modifier = Modifier,
    height: Dp = Dp.Unspecified,
    transform: (String) -> String = { it },
    contentPadding: PaddingValues = PaddingValues(AppTheme.spacing.small),
    textAlign: TextAlign = TextAlign.Start,
    label: String?,
    testTag: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester = remember { FocusRequester() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLength: Long = Long.MAX_VALUE,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    onFocusLost: (() -> Unit)? = null,
    placeholder: String? = null,
    hint: String? = null,
    borderColors: TextFieldBorderColors = TextFieldBorderColors.Defaults.defaultColors(),
) {
    // The field always shows the state's current value2; it keeps no copy of the text of its own.
    val text = state.value2

    // Edits are length-checked before transform runs, because limitedOnValueChange wraps this
    // lambda. With maxLength 4 and a transform that appends characters, the 4-character edit
    // "abcd" passes the check, and the longer transformed text is stored.
    DecoratedTextField(
        value = text,
        onValueChange = { editedText -> state.value2 = transform(editedText) },
        modifier = modifier.trackFocus(state),
        height = height,
        contentPadding = contentPadding,
        textAlign = textAlign,
        label = label,
        testTag = testTag,
        keyboardType = keyboardType,
        imeAction = imeAction,
        capitalization = capitalization,
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        readOnly = readOnly,
        enabled = enabled,
        maxLength = maxLength,
        error = state.errorMessage(),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onFocus = onFocus,
        onFocusLost = onFocusLost,
        placeholder = placeholder,
        hint = hint,
        borderColors = borderColors,
    )
}
