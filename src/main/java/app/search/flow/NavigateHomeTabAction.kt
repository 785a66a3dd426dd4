/*
 * No-argument action that navigates to NavRoute.DialogRoute.l, identical in effect to
 * NavigateHomeAction.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

public class NavigateHomeTabAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.DialogRoute.l)
    }
}
