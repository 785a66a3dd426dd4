package m7

import app.auth.api.TokenRepository
import app.meep.domain.models.auth.AccessToken

/**
 * Implements TokenRepository over a token kept in memory only.
 */
class StubRepository : TokenRepository {
    // The token lives in memory only: saved tokens are gone when the process ends.
    private var accessToken: AccessToken? = null

    override fun getAccessToken(): AccessToken? = accessToken

    override suspend fun saveAccessToken(token: AccessToken?) {
        accessToken = token
    }
}
