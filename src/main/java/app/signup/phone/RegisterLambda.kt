/*
 * Runs the register call through the view model's preferences repository and reports the outcome
 * on resourceFlow as an ActionState. A Loading result emits nothing, while Success and Failure
 * each emit from a new coroutine launched in viewModelScope, not in the scope passed to invoke.
 */
package app.signup.phone

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.signup.state.ActionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterLambda(
    private val viewModel: SignUpViewModel,
    private val userId: String,
    private val token: String,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = viewModel.preferences.repository.register(token, OperationType.Register, source, userId)
        // Only the result type matters downstream; the payload and error are read but not
        // forwarded.
        when (resource) {
            is Resource.Loading -> null
            is Resource.Success -> {
                val data = resource.data
                viewModel.viewModelScope.launch { viewModel.resourceFlow.emit(ActionState.SUCCESS) }
            }

            is Resource.Failure -> {
                val error = resource.error
                viewModel.viewModelScope.launch { viewModel.resourceFlow.emit(ActionState.ERROR) }
            }
        }
    }
}
