/*
 * Calls signIn on the check-account use case's API with the given credentials and reports the
 * outcome to the view model as a send-verify-email success or failure command.
 */
package app.signin

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

class SendVerifyEmailAction(
    private val viewModel: SignInViewModel,
    private val username: String,
    private val password: String,
) {
    suspend fun run() {
        // Any result other than Failure or Success emits no command.
        when (val response = viewModel.checkAccountUseCase.api.signIn(username, password)) {
            is Resource.Failure<*> ->
                viewModel.emitCommand(SignUpCommand.SendVerifyEmailFailure(response.error as Error))

            is Resource.Success<*> ->
                viewModel.emitCommand(SignUpCommand.SendVerifyEmailSuccess)
            else -> Unit
        }
    }
}
