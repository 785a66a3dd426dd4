/*
 * Wraps a timestamped error list; message is the first error's message, or null if the list is
 * null or empty.
 */
package app.common.common.api

data class MeepApiErrorResponse(
    val timestamp: Long,
    val errors: List<MeepApiError>?
) {
    val message: String?
        get() = errors?.firstOrNull()?.message
}
