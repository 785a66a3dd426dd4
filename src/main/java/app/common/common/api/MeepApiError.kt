/*
 * Holds one API error: its ErrorCode id, message text, level, categories and argument strings.
 */
package app.common.common.api

import app.meep.domain.common.state.ErrorCode

data class MeepApiError(
    val id: ErrorCode,
    val message: String,
    val level: String,
    val category: String,
    val categoryAlt: String,
    val args: List<String>
)
