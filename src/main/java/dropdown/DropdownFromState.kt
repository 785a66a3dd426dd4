/*
 * Renders a labelled selectable field in a Column: the title, then a clickable outlined card with
 * the current label, then a dropdown menu anchored in the column. Whether the menu is open is
 * local state. A tap opens it, and either a pick or a dismissal closes it. The caller owns the
 * selection and passes the chosen label back in as selectedLabel.
 */
package dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A titled field showing [selectedLabel] (or [supportingText] while nothing is selected); tapped (when [enabled]) it
 * calls [onExpand] and opens a menu of [options]' labels; picking one closes it and hands its key to [onSelected].
 */
@Composable
fun <T> DropdownFromState(
    modifier: Modifier = Modifier,
    options: Map<T, String>,
    onSelected: (T) -> Unit,
    selectedLabel: String,
    onExpand: () -> Unit = {},
    enabled: Boolean = true,
    title: String,
    supportingText: String? = null,
) {
    // The open flag lives only here, and remember keeps it across recompositions. Callers hear
    // about it only through onExpand and onSelected.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier) {
        Text(title)
        OutlinedCard(
            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) {
                // onExpand runs before the flag flips, on each tap while the field is enabled.
                onExpand()
                expanded = true
            },
        ) {
            // An empty selectedLabel shows supportingText instead. With supportingText null as
            // well, the card shows empty text.
            Text(selectedLabel.ifEmpty { supportingText.orEmpty() }, Modifier.padding(12.dp))
        }
        // Gating on enabled hides the menu if the field becomes disabled while open. expanded
        // itself stays true, so re-enabling the field shows the menu again.
        DropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
            // Items follow the map's iteration order. A pick closes the menu before onSelected
            // receives the key.
            options.forEach { (key, label) ->
                DropdownMenuItem(text = { Text(label) }, onClick = {
                    expanded = false
                    onSelected(key)
                })
            }
        }
    }
}
