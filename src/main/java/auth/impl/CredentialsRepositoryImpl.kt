/*
 * Exchanges a username and password, or a refresh token, for an AccessToken through OAuthApi,
 * sending clientId as the auth header on each call. Both methods map the remote Resource onto a
 * domain Resource. Loading passes through and Failure keeps its error. A Success whose payload
 * gives no token through toAccessToken becomes Failure(Error.NotFound).
 */
package auth.impl

import app.auth.api.CredentialsApi
import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.auth.NetworkMeepAccessToken
import app.meep.data.sourcesImpl.remote.models.auth.toAccessToken
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.AccessToken
import remote.api.OAuthApi

internal class CredentialsRepositoryImpl(
    private val clientId: String,
    private val remoteAuth: OAuthApi,
) : CredentialsApi {

    override suspend fun login(
        username: String,
        password: String
    ): Resource<Error, AccessToken> {
        val resource = remoteAuth.loginWithPassword(
            authHeader = clientId,
            userName = username,
            password = password,
            grantType = "password",
        )
        return when (resource) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                resource.data.toAccessToken()?.let { accessToken ->
                    Resource.Success(accessToken)
                } ?: Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }

    /**
     * Despite the method name, this sends a refresh_token grant with token as the refresh token
     * and returns the access token that comes back.
     */
    override suspend fun requestPasswordReset(token: String): Resource<Error, AccessToken> {
        val resource = remoteAuth.refreshAccessToken(
            authHeader = clientId,
            grantType = "refresh_token",
            redirectUri = "http://localhost",
            refreshToken = token
        )

        val result = when (resource) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                AppLogger.logWarning("Authorization token (requestRefreshToken): OK")
                resource.data.toAccessToken()?.let { accessToken ->
                    Resource.Success(accessToken)
                } ?: Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(resource.error)
        }

        // Checked after mapping, so a Success payload that yields no token is logged here as
        // NotFound as well as by the earlier OK line.
        if (result is Resource.Failure) AppLogger.info("Could not refresh token: ${result.error}")
        return result
    }
}
