/*
 * Moshi-read user record whose email, name, surname and id are required, while alternateId may be
 * null.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserInfo(
    val email: String,
    val name: String,
    val surname: String,
    val id: String,
    val alternateId: String?,
)
