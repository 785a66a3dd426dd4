/*
 * Composable wrapper that draws one menu item and, on click, passes the clicked item's idRes to
 * the menu click handler.
 */
package app.zone.ui

import app.menu.model.MenuItem as MenuItem2
import androidx.compose.runtime.Composable

class MenuItemContent(
    private val selectedItem: MenuItem2,
    private val onMenuItemClick: MenuItemClickHandler,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MenuItem(
            item = selectedItem,
            onClick = { onMenuItemClick(it.idRes) },
        )
    }
}
