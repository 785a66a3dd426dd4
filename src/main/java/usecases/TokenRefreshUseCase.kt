/*
 * Checks the refresh token with UserService.getVerificationStatus and maps the outcome to a Unit
 * result. On success it runs the injected SignOutUseCase before it reports success.
 */
package usecases

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.login.SignOutUseCase
import user.UserService

/**
 * Use case for refreshing tokens.
 */
class TokenRefreshUseCase(
    val dataSource: UserService,
    val tokenStore: SignOutUseCase,
) {

    suspend operator fun invoke(refreshToken: String): Resource<Error, Unit> {
        return try {
            when (val result = dataSource.getVerificationStatus(refreshToken)) {
                is Resource.Success -> {
                    tokenStore()
                    Resource.Success(Unit)
                }
                is Resource.Failure -> Resource.Failure(result.error)
                is Resource.Loading -> Resource.Loading
            }
        } catch (e: Exception) {
            // Any exception from the service call or from the sign-out step becomes an
            // unknown-error Failure instead of being thrown to the caller.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }
}
