/*
 * One error entry from a JSON error body: id, message and level are required, and the other fields
 * may be null.
 */
package app.meep.remote.models.error

import com.squareup.moshi.JsonClass

import app.meep.domain.common.state.ErrorCode

@JsonClass(generateAdapter = true)
data class NetworkError(
    val id: ErrorCode,
    val message: String,
    val level: String,
    val category: String?,
    val categoryAlt: String?,
    val args: List<String>?
)
