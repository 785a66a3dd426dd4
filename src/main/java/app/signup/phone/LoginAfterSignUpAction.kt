/*
 * Logs the new user in with the username and password held in the view model's sign-up data, and
 * turns each login result into a sign-up event. Loading is ignored and, unlike the other actions,
 * nothing is written to the view model's state. submitPhone and VerifyPhoneCodeAction both launch
 * it on the IO scope with NonCancellable.
 */
package app.signup.phone

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.launch

class LoginAfterSignUpAction(private val viewModel: SignUpViewModel) {

    suspend operator fun invoke() {
        viewModel.loginUseCase
            .login(
                viewModel.signUpData.signUpUserData.userName,
                viewModel.signUpData.signUpUserData.password
            )
            .collect {
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        if (viewModel.signUpData.signUpUserData.alsaPlusAccount) {
                            // Linking runs only when the flag is set and an identity document
                            // exists; otherwise success goes straight to the event.
                            viewModel.signUpData.signUpUserData.identityDocument?.let { identityDocument ->
                                val password = viewModel.signUpData.signUpUserData.password
                                // Launched rather than awaited, so LoginSucceeded below is emitted
                                // without waiting for linking to finish.
                                viewModel.ioCoroutineScope.launch {
                                    LinkPartnerAccountAction(
                                        viewModel,
                                        identityDocument,
                                        password
                                    ).invoke()
                                }
                            }
                        }
                        viewModel.emitCommand(SignUpEvent.LoginSucceeded)
                    }
                    is Resource.Failure -> {
                        viewModel.emitCommand(SignUpEvent.SignInError(it.error))
                    }
                }
            }
    }
}
