/*
 * Checks the entered code against the phone token stored by submitPhone and copies each result
 * into the view model's state. On success it starts the post-sign-up login on the IO scope,
 * detached from that scope's cancellation; on failure it emits SignUpFailed.
 */
package app.signup.phone

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class VerifyPhoneCodeAction(
    private val viewModel: SignUpViewModel,
    private val code: String
) {

    suspend operator fun invoke() {
        // Without a stored token nothing is sent, and no state or event follows.
        viewModel.signUpData.phoneToken?.let { token ->
            viewModel.verifyCodeUseCase
                .invoke(token, code)
                .collect {
                    viewModel._state.value = it
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            viewModel.ioCoroutineScope.launch(NonCancellable) {
                                LoginAfterSignUpAction(viewModel).invoke()
                            }
                        }
                        is Resource.Failure -> {
                            viewModel.emitCommand(
                                SignUpEvent.SignUpFailed
                            )
                        }
                    }
                }
        }
    }
}
