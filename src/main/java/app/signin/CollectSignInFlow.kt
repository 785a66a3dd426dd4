/*
 * Runs the sign-in use case's login flow and turns each emitted resource into view-model updates.
 * Every emission first sets the loading flag; a success then becomes a command carrying the
 * entered credentials, and a failure becomes a command carrying the error. collect() hands a
 * SignInFlowCollector built from the same username, password and saved-credentials flag to the
 * flow, so the login call and the resulting command share one set of credentials.
 */
package app.signin

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.meep.login.LoginState

class CollectSignInFlow(
    private val viewModel: SignInViewModel,
    private val username: String,
    private val password: String,
    private val isFromSavedCredentials: Boolean,
) {
    class SignInFlowCollector(
        private val viewModel: SignInViewModel,
        private val username: String,
        private val password: String,
        private val isFromSavedCredentials: Boolean,
    ) : FlowCollector<Resource<LoginState, Unit>> {
        override suspend fun emit(value: Resource<LoginState, Unit>) {
            // This runs before the branch below, so the loading flag is already cleared when the
            // Success or Failure command goes out.
            viewModel.updateState(UpdateLoadingState(value))

            // Loading only updates the state and emits no command.
            when (val state = value) {
                is Resource.Loading -> Unit
                is Resource.Success ->
                    viewModel.emitCommand(
                        SignUpCommand.Success(
                            username = username,
                            password = password,
                            isFromSavedCredentials = isFromSavedCredentials,
                        ),
                    )

                is Resource.Failure ->
                    viewModel.emitCommand(
                        SignUpCommand.Failure(error = state.error),
                    )
            }
        }
    }

    suspend fun collect() {
        viewModel.signInUseCase.login(
            userName = username,
            password = password,
        ).collect(
            SignInFlowCollector(
                viewModel = viewModel,
                username = username,
                password = password,
                isFromSavedCredentials = isFromSavedCredentials,
            ),
        )
    }
}
