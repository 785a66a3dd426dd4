/*
 * Builds a picker from a read-only InputField and a DropdownMenu that share one remembered
 * expanded flag. Tapping the field toggles the flag, and picking an item or dismissing the menu
 * clears it. The trailing chevron follows the flag. Menu entries are the map's keys in its
 * iteration order, and only keys reach itemContent and onOptionSelected; the map's values are
 * never read. The field shows whatever selectedText the caller passes, so the caller must update
 * it after a pick.
 */
package inputs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.confirmcode.InputField
import app.theme.AppTheme

/**
 * A read-only field showing [selectedText]; tapping it opens a menu of the keys of [options], each
 * drawn by [itemContent], and picking one closes the menu and reports its key.
 */
@Composable
fun DropdownInput(
    modifier: Modifier,
    selectedText: String,
    onOptionSelected: (String) -> Unit,
    options: Map<String, String>,
    itemContent: @Composable (String) -> Unit,
    placeholder: String?,
    label: String?,
) {
    // The menu starts closed and keeps its open or closed state across recompositions until
    // toggled or dismissed.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // onValueChange does nothing and readOnly is set, so typing cannot change the text; only
        // onClick reacts.
        InputField(
            value = selectedText,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            label = label,
            placeholder = placeholder,
            readOnly = true,
            trailingIcon = {
                val icon = if (expanded) AppTheme.icons.chevronUp else AppTheme.icons.chevronDown
                Icon(icon.painter(), contentDescription = null, tint = AppTheme.colors.contentBase)
            },
            onClick = { expanded = !expanded },
        )
        // onDismissRequest, from a tap outside or back, closes the menu without reporting a pick.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // For example, mapOf("a" to "A", "b" to "B") lists "a" then "b", drawn as
            // itemContent("a") and itemContent("b"); a tap closes the menu before reporting the
            // key.
            options.keys.forEach { key ->
                DropdownMenuItem(
                    text = { itemContent(key) },
                    onClick = {
                        expanded = false
                        onOptionSelected(key)
                    },
                )
            }
        }
    }
}
