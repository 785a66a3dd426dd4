/*
 * Calls navigator.up() when invoked. ServicesUpdatesRoute uses it as the go-back reference.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

public class NavigateUpReference(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }
}
