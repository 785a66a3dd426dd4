/*
 * No-argument callback that forwards the bound menu item's idRes to the menu click handler.
 */
package app.zone.ui

import app.menu.model.MenuItem

class MenuItemInvoker(
    private val onMenuItemClick: MenuItemClickHandler,
    private val selectedItem: MenuItem,
) : () -> Unit {
    override fun invoke() {
        onMenuItemClick(selectedItem.idRes)
    }
}
