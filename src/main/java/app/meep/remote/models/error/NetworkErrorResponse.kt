/*
 * Error body holding a timestamp and an optional list of entries; message returns the first
 * entry's message, or null when the list is null or empty.
 */
package app.meep.remote.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkErrorResponse(
    val timestamp: Long,
    val errors: List<NetworkError>?
) {
    public val message: String?
        get() = this.errors?.firstOrNull()?.message
}
