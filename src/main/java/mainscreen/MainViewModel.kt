package mainscreen

import androidx.lifecycle.viewModelScope
import app.meep.login.LoginModuleDeps
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * View model of the main screen: hands deep links to the screen and answers the session's auth events.
 */
class MainViewModel(
    val sessionSync: LoginModuleDeps,
) : BaseViewModel<Unit, MainEvent>(Unit) {

    /** Deep links to open; the last one is replayed to a screen that starts collecting later. */
    val messages = MutableSharedFlow<String>(replay = 1)

    fun handleDeepLink(url: String) {
        viewModelScope.launch { messages.emit(url) }
    }

    /** A login is required: back to home. */
    fun refreshSession() {
        emitCommand(MainEvent.Navigate)
    }

    /** The token could not be refreshed: the account is synced again and the screen goes back to home. */
    fun syncAccount() {
        viewModelScope.launch {
            sessionSync.api.syncUser()
            emitCommand(MainEvent.Navigate)
        }
    }
}
