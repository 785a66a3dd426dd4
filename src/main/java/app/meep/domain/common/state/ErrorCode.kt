/*
 * Wrapper for a string error code, serialized as the bare string by ErrorCodeAdapter.
 */
package app.meep.domain.common.state

data class ErrorCode(val value: String)
