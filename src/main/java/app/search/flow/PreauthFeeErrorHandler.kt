/*
 * Handles a preauthorization fee error by storing its message in the shared navigation state under
 * a fixed key, then clearing navigation through the handler.
 */
package app.search.flow

import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class PreauthFeeErrorHandler(
    val state: NavStateViewModel,
    val navigator: NavigationHandler
) : (String) -> Unit {
    override fun invoke(error: String) {
        state.entries["preauthorizationFeeError"] = error
        navigator.clear()
    }
}
