package app.auth

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.AccessToken

/**
 * getToken is synchronous and null when no token is stored.
 */
interface AccessTokenStore {
    fun getToken(): AccessToken?

    suspend fun saveToken(token: AccessToken?)

    /**
     * Signs in with the user name and password and stores the token on success.
     */
    suspend fun refreshToken(email: String, password: String): Resource<Error, AccessToken>
    suspend fun loadToken(): Resource<Error, AccessToken>
}
