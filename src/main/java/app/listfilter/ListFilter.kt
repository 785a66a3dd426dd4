package app.listfilter

import app.menu.model.MenuItem

/**
 * Builds the menu items for a list of features; the two flags are passed through to implementations unchanged.
 */
interface ListFilter {
    fun filter(
        data: List<*>,
        populated: Boolean,
        order: Boolean,
    ): List<MenuItem>
}
