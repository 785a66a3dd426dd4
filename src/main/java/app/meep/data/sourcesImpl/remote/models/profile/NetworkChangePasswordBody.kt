/*
 * Request body holding the current password and the new password entered twice.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChangePasswordBody(
    val currentPassword: String,
    val password: String,
    val repeatPassword: String
)
