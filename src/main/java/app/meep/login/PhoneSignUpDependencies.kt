/*
 * Pairs a coroutine dispatcher with the AuthApi that PhoneSignUpFlowLambda calls to verify the
 * phone.
 */
package app.meep.login

import app.auth.api.AuthApi
import kotlinx.coroutines.CoroutineDispatcher

class PhoneSignUpDependencies(
    val dataSource: CoroutineDispatcher,
    val authRepository: AuthApi,
)
