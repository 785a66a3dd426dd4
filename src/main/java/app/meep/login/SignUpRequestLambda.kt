/*
 * Registers a user and reports it to a flow collector. It emits Loading first, then the result of
 * AuthRepository.register for the email, password, name and phone, re-typed to carry a String on
 * success.
 */
package app.meep.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements the suspend function type, so an instance can be passed directly wherever a value of
 * that type is expected.
 */
class SignUpRequestLambda(
    private val dependencies: SignUpRequestDependencies,
    private val email: String,
    private val password: String,
    private val name: String,
    private val phone: String,
) : suspend (FlowCollector<Resource<List<SignUpError>, String>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<List<SignUpError>, String>>): Unit {
        val emit = collector::emit
        emit(Resource.Loading)
        @Suppress("UNCHECKED_CAST")
        emit(dependencies.authRepository.register(email, password, name, phone) as Resource<List<SignUpError>, String>)
    }
}
