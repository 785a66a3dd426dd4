/*
 * Stores the arguments of an outlined button so the button can be drawn later with only a
 * modifier.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DualSlotLambda(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val selected: Boolean,
    val containerColor: Long,
    val contentColor: Long,
    val leadingContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Each stored value is passed by name with the given modifier, so the order of
        // outlinedButton's parameters does not decide which value goes where.
        outlinedButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            enabled = enabled,
            selected = selected,
            containerColor = containerColor,
            contentColor = contentColor,
            leadingContent = leadingContent,
            trailingContent = trailingContent
        )
    }
}
