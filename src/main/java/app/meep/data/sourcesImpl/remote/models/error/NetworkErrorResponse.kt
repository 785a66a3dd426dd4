/*
 * Error response body: a timestamp and optional errors; message is the first error's message, or
 * null.
 */
package app.meep.data.sourcesImpl.remote.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkErrorResponse(
    val timestamp: Long,
    val errors: List<NetworkError>?
) {
    val message: String? get() = errors?.firstOrNull()?.message
}
