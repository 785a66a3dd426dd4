package app.confirmcode

import C.o_2
import E.h0_2
import W.n6_2
import W.s6_2
import androidx.compose.runtime.Composable
import kotlin.Unit
import app.theme.AppShapes

/**
 * Decorates a text field with the app's text field shape, colours and padding, passing its
 * settings on to s6_2.b.
 */
internal class OutlinedFieldDecorator(
    val label: String?,
    val placeholder: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val interactionSource: o_2,
    val isError: Boolean,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val colors: n6_2,
    val contentPadding: h0_2,
): @Composable (content: @Composable () -> Unit ) -> Unit{
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit ) {
        // Arguments are passed by position, so their order must match s6_2.b's parameter order
        // exactly.
        s6_2.b(
            placeholder,
            innerTextField,
            enabled,
            singleLine,
            interactionSource,
            isError,
            null,
            label?.let { HelperTextLabel(it, enabled) },
            leadingIcon,
            trailingIcon,
            null,
            null,
            null,
            AppShapes.textFieldShape,
            colors,
            contentPadding,
            null
        )
    }
}
