/*
 * Submits the accumulated sign-up data through the sign-up use case. It copies each emitted
 * resource into the view model's state, then emits SignUpSucceeded or SignUpFailed when a final
 * result arrives.
 */
package app.signup.phone

import app.meep.domain.common.state.Resource

class SubmitSignUpAction(private val viewModel: SignUpViewModel) {

    suspend operator fun invoke() {
        viewModel.signUpUseCase
            .invoke(viewModel.signUpData)
            .collect {
                viewModel._state.value = it
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        viewModel.emitCommand(SignUpEvent.SignUpSucceeded)
                    }
                    is Resource.Failure -> {
                        viewModel.emitCommand(SignUpEvent.SignUpFailed)
                    }
                }
            }
    }
}
