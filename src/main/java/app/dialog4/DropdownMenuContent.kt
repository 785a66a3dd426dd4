/*
 * Fills a dropdown menu's column with one entry per MenuItem, in list order, building a separate
 * title and click handler object for each item.
 */
package app.dialog4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.meep.common.models.menu.MenuItem

class DropdownMenuContent(
    private val items: List<MenuItem>,
    private val onTypeSelected: ((String) -> Unit)?,
    private val visibleState: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(receiver: ColumnScope) {
        // The ColumnScope receiver is unused, and an empty list gives an empty column.
        for (item in items) {
            DropdownMenuItem(
                text = MenuItemTitle(item),
                onClick = MenuItemClick(onTypeSelected, visibleState, item),
            )
        }
    }
}
