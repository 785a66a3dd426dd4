@file:JvmName("NetworkMeepAccessTokenKt")

package app.meep.data.sourcesImpl.remote.models.auth

import app.meep.domain.models.auth.AccessToken
import java.time.Instant

/**
 * Converts relative lifetime into an absolute time using the current clock, so call it right after
 * receiving the token.
 */
fun NetworkMeepAccessToken.toAccessToken(): AccessToken {
  // expires is in seconds; the domain token keeps an absolute expiry in epoch millis
  val expiresAt = Instant.now().toEpochMilli() + (expires * 1000)
  // For example, with expires 3600 at now = 1,000,000 ms, expiresAt is 4,600,000.
  return AccessToken(accessToken, refreshToken, expiresAt)
}
