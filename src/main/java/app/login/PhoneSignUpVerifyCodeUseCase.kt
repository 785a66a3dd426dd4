package app.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.login.PhoneSignUpDependencies
import app.meep.login.PhoneSignUpFlowLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The sign-up's phone validation (VerifyPhoneCodeAction): the code sent to the phone, with its token, activates the
 * sign-up. Its body stands in app.meep.login.PhoneSignUpFlowLambda.
 */
class PhoneSignUpVerifyCodeUseCase(private val dependencies: PhoneSignUpDependencies) {
    operator fun invoke(token: SignUpPhoneToken, code: String): Flow<Resource<List<SignUpError>, Unit>> =
        flow { PhoneSignUpFlowLambda(dependencies, token, code)(this) }.flowOn(dependencies.dataSource)
}
