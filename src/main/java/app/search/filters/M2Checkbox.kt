/*
 * Lays out a checkbox and its label in a row, vertically centered and spaced by the theme's xs
 * gap. The caller holds the checked state and receives each toggle.
 */
package app.search.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.checkbox.AppCheckbox

/** A checkbox with its text beside it. */
@Composable
fun M2Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the box takes taps, because the label has no click handler of its own.
        AppCheckbox(checked = checked, onCheckedChange = onCheckedChange)
        StringText(text = text)
    }
}
