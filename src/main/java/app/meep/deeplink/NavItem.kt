/*
 * Describes a navigation entry: the route it opens, its icon, string resource ids for its title
 * and accessibility label, and a count to display. The companion offers six ready items, all with
 * a count of zero and with title and contentDescription set to the same resource id. Fields are
 * read-only, so a different count needs copy(), which leaves the shared instance untouched.
 */
package app.meep.deeplink

import androidx.annotation.StringRes
import icons.IconResource
import icons.Icons

data class NavItem(
    val navCommand: NavRoute,
    val icon: IconResource,
    @StringRes val title: Int,
    @StringRes val contentDescription: Int,
    val notificationCount: Int
) {

    companion object {
        val homeItem = NavItem(
            navCommand = NavRoute.PlainRoute.homeNavigation,
            icon = Icons.home,
            title = 2131951724,
            contentDescription = 2131951724,
            notificationCount = 0
        )

        val favouritesItem = NavItem(
            navCommand = NavRoute.PlainRoute.favouritesNavigation,
            icon = Icons.landmark,
            title = 2131952358,
            contentDescription = 2131952358,
            notificationCount = 0
        )

        val tripsItem = NavItem(
            navCommand = NavRoute.PlainRoute.tripsNavigation,
            icon = Icons.trips,
            title = 2131952136,
            contentDescription = 2131952136,
            notificationCount = 0
        )

        val profileItem = NavItem(
            navCommand = NavRoute.PlainRoute.walletNavigation,
            icon = Icons.ticket,
            title = 2131952664,
            contentDescription = 2131952664,
            notificationCount = 0
        )

        val tapAndRideItem = NavItem(
            navCommand = NavRoute.PlainRoute.tapAndRideNavigation,
            icon = Icons.ticket,
            title = 2131953332,
            contentDescription = 2131953332,
            notificationCount = 0
        )

        val personalAreaItem = NavItem(
            navCommand = NavRoute.PlainRoute.personalAreaNavigation,
            icon = Icons.wallet,
            title = 2131952889,
            contentDescription = 2131952889,
            notificationCount = 0
        )
    }
}
