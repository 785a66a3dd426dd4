/*
 * Sets the retrySearch entry to true in the shared saved state, and only then calls
 * navigator.up().
 */
package app.search.flow

import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

public class RetrySearchAction(
    public val savedState: NavStateViewModel,
    public val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        savedState.entries["retrySearch"] = true
        navigator.up()
    }
}
