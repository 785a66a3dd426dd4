/*
 * Draws selectable cards whose colors swap when chosen. ItemSelector adapts a string to the
 * generic SelectionRow, which picks the colors and forwards clicks. Selection state lives with the
 * caller, which passes the current value and updates it from the callback.
 */
package app.ui.selector

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import ui.AppCard
import app.ui.HeadlineText

@Composable
fun ItemSelector(
    modifier: Modifier,
    selected: String,
    item: String,
    onSelect: (String) -> Unit,
) {
    // Selection is string equality, so every item equal to selected shows as chosen; the string
    // itself is the label.
    SelectionRow(
        modifier = modifier,
        selected = item == selected,
        value = item,
        content = { it },
        onSelectionChange = onSelect,
    )
}

@Composable
internal fun <T> SelectionRow(
    modifier: Modifier,
    selected: Boolean,
    value: T,
    content: (T) -> String,
    onSelectionChange: (T) -> Unit,
) {
    // Background and text colors use the same surface/onSurface pair in reverse, so the text
    // contrasts in both states.
    val backgroundColor = if (selected) {
        LocalAppColors.current.materialColors.onSurface
    } else {
        LocalAppColors.current.materialColors.surface
    }

    // A click always reports this row's value, even if it is already selected.
    AppCard(
        onClick = { onSelectionChange(value) },
        color = backgroundColor,
        modifier = modifier,
    ) {
        val text = content(value)
        HeadlineText(
            text = text,
            modifier = Modifier
                .padding(horizontal = LocalAppSpacing.current.s)
                .align(Alignment.CenterHorizontally),
            color = if (selected) {
                LocalAppColors.current.materialColors.surface
            } else {
                LocalAppColors.current.materialColors.onSurface
            },
            textAlign = TextAlign.Center,
        )
    }
}
