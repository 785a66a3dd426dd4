/*
 * Result of one upload: Success, or Error carrying the domain error.
 */
package app.parking.photo

sealed class UploadState {
    data object Success : UploadState()
    data class Error(val error: app.meep.domain.common.state.Error) : UploadState()
}
