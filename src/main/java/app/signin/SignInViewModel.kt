package app.signin

import androidx.lifecycle.viewModelScope
import app.auth.api.AuthApi
import place.location.ZoneSourceWrapper
import app.meep.login.LoginUseCase
import app.meep.login.SettingsApiHolder
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * Exposes its use cases so action classes can call them and emit commands through this view model.
 */
class SignInViewModel(
    val createAccountUseCase: AuthApi,
    zoneSource: ZoneSourceWrapper,
    val checkAccountUseCase: SettingsApiHolder,
    val signInUseCase: LoginUseCase,
) : BaseViewModel<SignInState, SignUpCommand>(SignInState()) {

    /** Signs in; [isFromSavedCredentials] marks a login with a password from the credential manager. */
    fun login(userName: String, password: String, isFromSavedCredentials: Boolean) {
        viewModelScope.launch { CollectSignInFlow(this@SignInViewModel, userName, password, isFromSavedCredentials).collect() }
    }

    /** Sends the account's verification email again. */
    fun resendVerificationEmail(email: String, password: String) {
        viewModelScope.launch { SendVerifyEmailAction(this@SignInViewModel, email, password).run() }
    }

    /** Loads what account creation needs, the identity card types only when [shouldFetchIdentityTypes]. */
    fun loadIdTypes(shouldFetchIdentityTypes: Boolean) {
        updateState(StartLoadingReducer)
        viewModelScope.launch(block = SignInLoadCoroutine(this, shouldFetchIdentityTypes))
    }
}
