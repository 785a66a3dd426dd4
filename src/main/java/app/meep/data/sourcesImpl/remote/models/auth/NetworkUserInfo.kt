/*
 * Network model of user identity fields, all nullable, with a generated Moshi adapter.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserInfo(
    val id: String?,
    val email: String?,
    val name: String?,
    val surname: String?,
    val alternateId: String?
)
