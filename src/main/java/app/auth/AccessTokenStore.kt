package app.auth

import app.meep.domain.models.auth.AccessToken

/**
 * getAccessToken is synchronous and returns a non-null token.
 */
interface AccessTokenStore {
    fun getAccessToken(): AccessToken

    suspend fun saveToken(accessToken: AccessToken): Any

    /**
     * Either token may be null.
     */
    suspend fun refreshToken(accessToken: String?, refreshToken: String?): Any
    suspend fun loadToken(): Any
}
