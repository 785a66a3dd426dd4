package app.zone.ui

import app.menu.model.MenuItem2

/**
 * Binds one menu item so that a click passes its idRes to the shared handler.
 */
class MenuItemInvoker(
    private val onMenuItemClick: MenuItemClickHandler,
    private val selectedItem: MenuItem2,
) : () -> Unit {
    override fun invoke() {
        onMenuItemClick(selectedItem.idRes)
    }
}
