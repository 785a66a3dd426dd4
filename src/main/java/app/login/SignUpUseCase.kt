package app.login

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import app.meep.login.SignUpResultDependencies
import app.meep.login.SignUpResultLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The sign-up's user information step (SubmitSignUpAction): Loading, then the back end's answer. Its body stands in
 * app.meep.login.SignUpResultLambda; written from SignUpViewModel's callers.
 */
class SignUpUseCase(private val dependencies: SignUpResultDependencies) {
    operator fun invoke(data: SignUpData): Flow<Resource<List<SignUpError>, Unit>> =
        flow { SignUpResultLambda(dependencies, data)(this) }.flowOn(dependencies.dataSource)
}
