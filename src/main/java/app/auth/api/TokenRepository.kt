/*
 * Reads and stores the access token; storing null is allowed.
 */
package app.auth.api

import app.meep.domain.models.auth.AccessToken

interface TokenRepository {
    fun getAccessToken(): AccessToken?

    suspend fun saveAccessToken(token: AccessToken?)
}
