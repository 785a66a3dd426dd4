package app.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.login.SignUpDependencies
import app.meep.login.SignUpFlowLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The sign-up's phone step (SignUpViewModel.submitPhone): sends the sign-up with its phone (or the resumed sign-up's phone)
 * and answers the phone token that the code goes with. Its body stands in app.meep.login.SignUpFlowLambda.
 */
class SignUpPhoneUseCase(private val dependencies: SignUpDependencies) {
    operator fun invoke(data: SignUpData, resumeData: SignUpResumeData?): Flow<Resource<List<SignUpError>, SignUpPhoneToken>> =
        flow { SignUpFlowLambda(dependencies, data, resumeData)(this) }.flowOn(dependencies.dataSource)
}
