/*
 * JSON body of a support email; phone number and ticket type id may be null.
 */
package app.meep.data.sourcesImpl.remote.models.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSupportEmail(
    val userName: String,
    val userEmail: String,
    val userPhoneNumber: String?,
    val typeId: String?,
    val subject: String,
    val message: String,
)
