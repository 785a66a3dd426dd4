/*
 * Calls navigator.up() when invoked, the same as NavigateUpReference.
 */
package app.search.flow

import app.meep.deeplink.NavigationHandler

public class NavigateBackReference(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.up()
    }
}
