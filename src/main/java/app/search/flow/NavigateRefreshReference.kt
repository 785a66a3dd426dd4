/*
 * Calls navigator.reset() when invoked. SearchRoute passes it as the home action.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

public class NavigateRefreshReference(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.reset()
    }
}
