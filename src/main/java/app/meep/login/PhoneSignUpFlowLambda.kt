/*
 * Reports a phone verification to a flow collector. It emits Loading first, then the result of
 * AuthApi.verifyPhone for the stored token and session id, with any success value reduced to Unit.
 */
package app.meep.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpPhoneToken
import kotlinx.coroutines.flow.FlowCollector

class PhoneSignUpFlowLambda(
    private val dependencies: PhoneSignUpDependencies,
    private val token: SignUpPhoneToken,
    private val sessionId: String,
) {
    /**
     * Suspends until both emissions have been delivered, so the collector sees exactly two values
     * in this order.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<SignUpError>, Unit>>): Unit {
        val emit = collector::emit
        emit(Resource.Loading)
        // If verifyPhone itself returns Loading, the collector receives Loading twice and no final
        // state.
        val resource = dependencies.authRepository.verifyPhone(token, sessionId)
        // Keeps loading and failure states, replaces any success payload with Unit.
        emit(
            when (resource) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(Unit)
                is Resource.Failure -> Resource.Failure(resource.error)
            }
        )
    }

}
