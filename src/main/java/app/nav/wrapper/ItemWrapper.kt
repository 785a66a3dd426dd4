package app.nav.wrapper

import app.nav.NavigationItem

/**
 * Keeps reference to navigation item.
 * */
class ItemWrapper(val item:NavigationItem)
