/*
 * Runs a login as a cold flow. It emits Loading, calls refreshToken on the store, then emits
 * Success or a classified LoginState failure, and runs the post-login step only on success. The
 * final map reduces any success payload to Unit, and all of it runs on the given dispatcher.
 */
package app.meep.login

import app.auth.AccessTokenStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.usecase.reserve.PostLoginHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LoginUseCase(
    val dispatcher: CoroutineDispatcher,
    val sessionStore: PostLoginHolder,
    val repository: AccessTokenStore,
) {

    fun login(userName: String, password: String): Flow<Resource<LoginState, Unit>> {
        // Trimmed once outside the flow, so every collection and every LoginState use the same
        // name, while the password passes through untouched.
        val trimmedUserName = userName.trim()
        return flow {
            emit(Resource.Loading)
            val current = repository.refreshToken(trimmedUserName, password)
            val loginState = when (current) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(current.data)
                is Resource.Failure -> {
                    // Only Error.Api failures are inspected. A null main error, a non-API error,
                    // or an id matching neither code falls to GenericError; an id equal to
                    // PhoneNotVerified.errorCode yields PhoneNotVerified.
                    val loginErrorState = when ((current.error as? Error.Api)?.mainError?.id) {
                        LoginState.EmailNotVerified.errorCode -> LoginState.EmailNotVerified(trimmedUserName, password, current.error)
                        LoginState.PhoneNotVerified.errorCode -> LoginState.PhoneNotVerified(trimmedUserName, password, current.error)
                        else -> LoginState.GenericError(trimmedUserName, password, current.error)
                    }
                    Resource.Failure(loginErrorState)
                }

            }
            emit(loginState)

            // Runs only after the success value is emitted, so collectors see success first, and a
            // throw here fails the flow after that emission.
            if (current is Resource.Success)
                sessionStore.execute()

        }.map { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(Unit)
                is Resource.Failure -> Resource.Failure(resource.error)
            }
        }.flowOn(dispatcher)
    }

}
