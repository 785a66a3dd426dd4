/*
 * Draws a search text field above a scrollable card of items. The caller owns the query: edits and
 * the clear button both report through onTextSearched, and the field shows whatever query is
 * passed back in. The caller also chooses which items match, and a tapped item is reported through
 * onItemSelected.
 */
package app.confirmcode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import ui.AppCard

@Composable
fun <T> searchField(modifier: Modifier,
    query: String,
    items: List<T>,
    onTextSearched: (String) -> Unit,
    onItemSelected: (T) -> Unit,
    label: String?,
    enabled: Boolean,
    placeholder: String?,
    showEmptyState: Boolean,
    itemContent: @Composable (T) -> Unit,
    emptyContent: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs)
    ) {
        // The clear icon appears only for a non-blank query. It clears by reporting an empty
        // string, so it works only if the caller stores that value.
        val trailingIcon: (@Composable () -> Unit)? = if (query.isNotBlank()) {
            {
                IconButton(onClick = { onTextSearched("") }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        } else {
            null
        }
        DecoratedTextField(
            value = query,
            onValueChange = onTextSearched,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            enabled = enabled,
            trailingIcon = trailingIcon,
            placeholder = placeholder
        )
        // The card is composed whatever the query is. Its height is capped at 320dp, and longer
        // content scrolls.
        AppCard(
            modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp),
            border = BorderStroke(1.dp, LocalAppColors.current.strokeProminent)
        ) {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // A blank query hides results even when there are items, e.g. the query "  " with
                // three items lists nothing.
                if (query.isNotBlank() && items.isNotEmpty()) {
                    for (item in items) {
                        Box(Modifier.fillMaxWidth().clickable { onItemSelected(item) }) {
                            itemContent(item)
                        }
                    }
                } else if (showEmptyState && query.isNotBlank()) {
                    // Empty content needs both showEmptyState and a non-blank query. If
                    // showEmptyState is false, an empty result leaves the card blank.
                    emptyContent()
                }
            }
        }
    }
}
