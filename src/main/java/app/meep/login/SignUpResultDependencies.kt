/*
 * Pairs a coroutine dispatcher with the AuthApi that SignUpResultLambda calls.
 */
package app.meep.login

import app.auth.api.AuthApi
import kotlinx.coroutines.CoroutineDispatcher

class SignUpResultDependencies(
    val dataSource: CoroutineDispatcher,
    val authRepository: AuthApi,
)
