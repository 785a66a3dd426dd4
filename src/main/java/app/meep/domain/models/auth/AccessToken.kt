/*
 * Holds an access token, its refresh token and an expiry stored as a Long.
 */
package app.meep.domain.models.auth

data class AccessToken ( val token: String, val refreshToken: String, val expiresAt: Long )
