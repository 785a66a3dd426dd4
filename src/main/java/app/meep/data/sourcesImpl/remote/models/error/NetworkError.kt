/*
 * Network model of one error entry; category, categoryAlt and args may be null.
 */
package app.meep.data.sourcesImpl.remote.models.error

import app.meep.domain.common.state.ErrorCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkError(
    val id: ErrorCode,
    val message: String,
    val level: String,
    val category: String?,
    val categoryAlt: String?,
    val args: List<String>?
)
