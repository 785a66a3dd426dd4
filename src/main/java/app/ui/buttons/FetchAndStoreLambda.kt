/*
 * Each call runs launchDebounced on the held store scope and passes it the held ButtonDebounce
 * state.
 */
package app.ui.buttons

import ui.config.ButtonDebounce
import ui2.launchDebounced
import kotlinx.coroutines.CoroutineScope

class FetchAndStoreLambda(val store: CoroutineScope, val state: ButtonDebounce) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.launchDebounced(state)
    }
}
