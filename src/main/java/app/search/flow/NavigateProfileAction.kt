/*
 * No-argument action that opens the notificationInbox detail route, the same target as
 * NavigateOverviewAction and NavigateSearchAction.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

public class NavigateProfileAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.DetailRoute.notificationInbox)
    }
}
