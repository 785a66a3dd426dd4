/*
 * Maps each Preferences snapshot from the upstream flow to an AccessToken, or null, using the
 * three keys defined in AccessTokenRepository, and emits one value per upstream snapshot with no
 * filtering.
 */
package app.data.repository

import androidx.datastore.preferences.core.Preferences
import app.meep.domain.models.auth.AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow(private val upstream: Flow<Preferences>) : Flow<AccessToken?> {
    override suspend fun collect(collector: FlowCollector<AccessToken?>) {
        upstream.collect {
            val token = it[AccessTokenRepository.TOKEN_KEY]
            val refreshToken = it[AccessTokenRepository.REFRESH_TOKEN_KEY]
            val expiresAt = it[AccessTokenRepository.EXPIRES_AT_KEY]

            // Token and refresh token are both required, but a missing expiry alone is not: a
            // snapshot holding only the two strings yields an AccessToken with expiresAt = 0.
            val accessToken = if(token != null && refreshToken != null) {
                AccessToken(
                    token = token,
                    refreshToken = refreshToken,
                    expiresAt = expiresAt ?: 0L
                )
            }else{
                null
            }

            collector.emit(accessToken)
        }
    }
}
