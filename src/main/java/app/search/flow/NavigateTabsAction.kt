/*
 * No-argument action that opens the notificationInbox detail route. ServicesUpdatesRoute passes it
 * as navigateReference.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

public class NavigateTabsAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.DetailRoute.notificationInbox)
    }
}
