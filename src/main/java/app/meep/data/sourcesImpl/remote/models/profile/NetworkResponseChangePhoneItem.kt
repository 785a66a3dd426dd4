/*
 * A single field-and-message entry from a phone-change response. getToken returns the message of
 * the first entry whose field equals "token", or null when no entry matches.
 */
package app.meep.data.sourcesImpl.remote.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponseChangePhoneItem(
    @Json(name = "`field`") val field: String,
    val message: String,
) {
    companion object {
        private const val FIELD_TOKEN = "token"

        fun List<NetworkResponseChangePhoneItem>.getToken(): String? = find { it.field == FIELD_TOKEN }?.message
    }
}
