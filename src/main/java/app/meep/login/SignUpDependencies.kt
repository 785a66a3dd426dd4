/*
 * Pairs a coroutine dispatcher with the AuthApi that SignUpFlowLambda calls.
 */
package app.meep.login

import app.auth.api.AuthApi
import kotlinx.coroutines.CoroutineDispatcher

class SignUpDependencies(
    val dataSource: CoroutineDispatcher,
    val authRepository: AuthApi,
)
