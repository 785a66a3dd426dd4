/*
 * Three cancellation phases: idle, processing, or cancelled with a status message.
 */
package app.meep.vtc

sealed class CancellationState {
    data object Idle : CancellationState()
    data object Processing : CancellationState()
    data class Cancelled(val statusMessage: String) : CancellationState()

}
