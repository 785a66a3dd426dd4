/*
 * Observes user presence for the whole lifetime of the view model. Each emitted value becomes
 * Success when the user is logged in and NeedLogin otherwise. The state stays Idle until the first
 * emission, and no events are ever sent.
 */
package talveno

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.meep.login.UserPresenceProvider
import kotlinx.coroutines.launch

class LoginCheckViewModel(private val loginCheckUseCase: UserPresenceProvider) :
    BaseViewModel<LoginCheckState, Unit>(LoginCheckState.Idle) {
    init {
        viewModelScope.launch {
            loginCheckUseCase.observeUserPresence().collect { loggedIn ->
                if (loggedIn) {
                    _state.value = LoginCheckState.Success
                } else {
                    _state.value = LoginCheckState.NeedLogin
                }
            }
        }
    }
}
