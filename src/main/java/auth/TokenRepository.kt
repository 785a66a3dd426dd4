/*
 * Puts token storage and the credentials API behind AccessTokenStore. Reads and saves go directly
 * to storage. A login stores its token only when it succeeds, and loadToken sends the stored
 * refresh token to the API.
 */
package auth

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.AccessToken
import app.auth.api.CredentialsApi
import app.auth.api.TokenRepository
import app.auth.AccessTokenStore

class TokenRepositoryImpl(
    private val getAccessToken: TokenRepository,
    private val refreshToken: CredentialsApi,
) : AccessTokenStore {

    override fun getToken(): AccessToken? {
        return getAccessToken.getAccessToken()
    }

    override suspend fun refreshToken(email: String, password: String): Resource<Error, AccessToken> {
        val i = refreshToken.login(email, password)
        // On failure, the previously stored token stays in place and the result is returned as is.
        return if (i is Resource.Success) {
            val r = i.data
            getAccessToken.saveAccessToken(r)
            i
        } else {
            i
        }
    }

    override suspend fun saveToken(token: AccessToken?) {
        // Null is passed to storage unchanged.
        getAccessToken.saveAccessToken(token)
    }

    override suspend fun loadToken(): Resource<Error, AccessToken> {
        // Only usable when both the token and the refresh token are present
        val token = getAccessToken.getAccessToken()
            ?.takeIf { !it.token.isBlank() && !it.refreshToken.isBlank() }
        if (token != null) {
            // Returns the API result directly; the stored token is not updated here.
            return refreshToken.requestPasswordReset(token.refreshToken)
        }
        // Reached when nothing is stored or either token string is blank, so no network call is
        // made.
        return Resource.Failure(Error.Unauthorized)
    }
}
