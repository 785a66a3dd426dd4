/*
 * Emits Loading to the collector, then the unchanged result of AuthApi.signUp for the given data,
 * whose success value is Unit.
 */
package app.meep.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import kotlinx.coroutines.flow.FlowCollector

class SignUpResultLambda(
    private val dependencies: SignUpResultDependencies,
    private val data: SignUpData,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<SignUpError>, Unit>>): Unit {
        val emit = collector::emit
        emit(Resource.Loading)
        emit(dependencies.authRepository.signUp(data))
    }
}
