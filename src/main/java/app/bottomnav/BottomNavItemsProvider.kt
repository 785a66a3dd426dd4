package app.bottomnav

import app.meep.deeplink.NavItem

/**
 * The order of navItems is the left-to-right order of the bar, because BottomNavBar iterates the
 * list as given.
 */
interface BottomNavItemsProvider {
    /**
     * Returns list of [NavItem] which should be displayed in the bottom navigation bar.
     */
    val navItems: List<NavItem>
}
