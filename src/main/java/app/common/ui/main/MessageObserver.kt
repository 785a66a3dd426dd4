/*
 * Collects the string messages published by the main view model and turns each into
 * bottom-navigation moves for the account view model's state. Each message is resolved against the
 * current tabs. A null result means nothing navigates. The lambda given to the resolver shows its
 * argument as a snackbar error, launched in appScope so emit does not wait for it. observe
 * suspends for as long as collection runs.
 */
package app.common.ui.main

import app.startup.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.meep.deeplink.PopUpOption
import app.snackbar.SnackbarsHostState

internal class MessageObserver(
    private val activity: MainActivity,
    private val state: AccountViewModel,
) {
    suspend fun observe() {
        activity.mainViewModelLazy.value.messages.asSharedFlow().collect(MessageCollector(state))
    }

    private class MessageCollector(
        private val state: AccountViewModel,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            collectMessage(value)
        }

        suspend fun collectMessage(message: String) {
            val destination = state.deepLinkResolver.resolve(
                message,
                state.tabs.value,
            ) {
                state.appScope.launch {
                    SnackbarsHostState.showError(
                        message = it,
                        state = state.snackbarsHostState,
                    )
                }
            } ?: return
            // Reached only when resolve returned a destination; a null result ends handling of
            // this message before this call.
            state.bottomNavCommandHandler.navigateWithRequest(destination, PopUpOption.NONE)
        }
    }
}
