/*
 * Builds a dropdown menu body from a map, with one DropdownMenuItem per entry in the map's
 * iteration order. Each item shows its value through the supplied content composable. Clicking an
 * item calls onConfirm first and then onEntryClick with that entry.
 */
package app.confirmcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.LocalAppColors

class DropdownEntriesLambda(
    private val entries: Map<Any, String>,
    private val selectedValue: String,
    private val content: @Composable (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val onEntryClick: (Map.Entry<Any, String>) -> Unit
) {
    val menuContent: @Composable ColumnScope.() -> Unit = {
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value
            // Selection matches on the displayed text, so every entry whose value equals
            // selectedValue, duplicates included, gets the strokeBase rectangle background.
            val isSelected = (value == selectedValue)
            val backgroundModifier = Modifier
            val finalModifier = if (isSelected) {
                val color = LocalAppColors.current.strokeBase
                backgroundModifier.background(color, RectangleShape)
            } else {
                backgroundModifier
            }
            DropdownMenuItem(
                text = {
                    val entryValue = entry.value
                    content(entryValue)
                },
                onClick = {
                    onConfirm()
                    onEntryClick(entry)
                },
                modifier = finalModifier
            )
        }
    }
}
