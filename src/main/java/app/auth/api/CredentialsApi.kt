package app.auth.api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.AccessToken

/**
 * Password login and refresh-token exchange, each answering the new access token or the failure.
 */
interface CredentialsApi {
    suspend fun login(username: String, password: String): Resource<Error, AccessToken>
    suspend fun requestPasswordReset(token: String): Resource<Error, AccessToken>
}
