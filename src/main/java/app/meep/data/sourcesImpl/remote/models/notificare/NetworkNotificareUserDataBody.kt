/*
 * Request body with the user's id and an optional name.
 */
package app.meep.data.sourcesImpl.remote.models.notificare

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkNotificareUserDataBody(
    val userID: String,
    val userName: String?,
)
