package app.signin

import place.location.ZoneSourceWrapper
import app.meep.login.AuthRepositoryBinding
import app.meep.login.LoginUseCase
import app.meep.login.SettingsApiHolder
import viewmodel.BaseViewModel

/**
 * Exposes its use cases so action classes can call them and emit commands through this view model.
 */
class SignUpViewModel(
    val createAccountUseCase: AuthRepositoryBinding,
    zoneSource: ZoneSourceWrapper,
    val checkAccountUseCase: SettingsApiHolder,
    val signInUseCase: LoginUseCase,
) : BaseViewModel<SignInState, SignUpCommand>(SignInState())
