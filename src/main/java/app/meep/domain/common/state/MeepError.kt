/*
 * Data holder for one error entry with an id, message, level, optional categories and optional
 * argument list.
 */
package app.meep.domain.common.state

data class MeepError(
    val id: ErrorCode,
    val message: String,
    val level: String,
    val category: String?,
    val categoryAlt: String?,
    val args: List<String>?,
)
