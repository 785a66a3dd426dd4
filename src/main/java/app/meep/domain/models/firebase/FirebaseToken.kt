/*
 * Holds a push-notification token and whether it has been sent.
 */
package app.meep.domain.models.firebase

data class FirebaseToken(
    val token: String,
    val sent: Boolean
)
