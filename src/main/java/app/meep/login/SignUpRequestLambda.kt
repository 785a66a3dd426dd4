package app.meep.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Registers a new account from the four form values.
 */
class SignUpRequestLambda(
    private val dependencies: SignUpRequestDependencies,
    private val email: String,
    private val password: String,
    private val name: String,
    private val phone: String,
) {
    /**
     * Emits Loading, then exactly one register result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<SignUpError, Unit>>): Unit {
        val emit = collector::emit
        emit(Resource.Loading)
        emit(dependencies.authRepository.register(email, password, name, phone))
    }
}
