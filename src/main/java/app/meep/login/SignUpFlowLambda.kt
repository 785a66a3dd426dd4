/*
 * Emits Loading to the collector, then passes on unchanged the result of AuthApi.resumeSignUp for
 * the given sign-up data. On success that result carries a SignUpPhoneToken.
 */
package app.meep.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import kotlinx.coroutines.flow.FlowCollector

class SignUpFlowLambda(
    private val dependencies: SignUpDependencies,
    private val data: SignUpData,
    private val resumeData: SignUpResumeData?,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<SignUpError>, SignUpPhoneToken>>): Unit {
        val emit = collector::emit
        emit(Resource.Loading)
        emit(dependencies.authRepository.resumeSignUp(data, resumeData))
    }
}
