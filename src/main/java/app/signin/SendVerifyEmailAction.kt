package app.signin

import app.meep.domain.common.state.Resource

class SendVerifyEmailAction(
    private val viewModel: SignUpViewModel,
    private val username: String,
    private val password: String,
) {
    suspend fun run() {
        // Loading produces no command; only a settled result emits success or failure.
        when (val response = viewModel.checkAccountUseCase.api.sendVerifyEmail(username, password)) {
            is Resource.Loading -> Unit
            is Resource.Failure ->
                viewModel.emitCommand(SignUpCommand.SendVerifyEmailFailure(response.error))

            is Resource.Success<*> ->
                viewModel.emitCommand(SignUpCommand.SendVerifyEmailSuccess)
        }
    }
}
