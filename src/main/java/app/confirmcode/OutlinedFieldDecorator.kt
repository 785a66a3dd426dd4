/*
 * Serves as a text field's decoration lambda. When invoked with the inner text field, it lays that
 * field out through Material 3's DecorationBox, using AppShapes.textFieldShape and the stored
 * colours, padding, icons and error flag. No visual transformation, prefix, suffix or supporting
 * text is applied.
 */
package app.confirmcode

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.Unit
import app.theme.AppShapes

/**
 * Decorates a text field with the app's text field shape, colours and padding, passing its
 * settings on to TextFieldDefaults.DecorationBox.
 */
internal class OutlinedFieldDecorator(
    val label: String?,
    val placeholder: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
): @Composable (@Composable () -> Unit) -> Unit{
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit ) {
        // The placeholder string is given as value, and DecorationBox uses value to decide whether
        // the field counts as empty. label is null here, so the label text is drawn in the
        // placeholder slot through HelperTextLabel. Because there is no label, that slot shows
        // only while the placeholder string is empty, and enabled picks the primary or secondary
        // colour.
        TextFieldDefaults.DecorationBox(
            value = placeholder,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = null,
            placeholder = label?.let { HelperTextLabel(it, enabled) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = null,
            suffix = null,
            supportingText = null,
            shape = AppShapes.textFieldShape,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}
