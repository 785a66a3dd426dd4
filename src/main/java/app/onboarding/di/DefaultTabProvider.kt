/*
 * Gives the bottom navigation its five tabs in a fixed order.
 */
package app.onboarding.di

import app.meep.deeplink.NavItem
import app.bottomnav.BottomNavItemsProvider

/**
 * [DefaultTabProvider] is the default implementation of [BottomNavItemsProvider].
 */
class DefaultTabProvider : BottomNavItemsProvider {
    /**
     * A getter, so each read builds a new list.
     */
    override val navItems: List<NavItem>
        get() = listOf(NavItem.homeItem, NavItem.favouritesItem, NavItem.tripsItem, NavItem.profileItem, NavItem.personalAreaItem)
}
