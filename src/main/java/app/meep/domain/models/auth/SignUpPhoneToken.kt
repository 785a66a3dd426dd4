/*
 * Wraps a token string; SignUpData keeps it nullable, starting at null.
 */
package app.meep.domain.models.auth

data class SignUpPhoneToken(
    val token: String,
)
