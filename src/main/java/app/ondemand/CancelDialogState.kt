/*
 * Which cancel dialog is open; None means none, CancelFailed carries its message.
 */
package app.ondemand

sealed class CancelDialogState {
    data object None : CancelDialogState()
    data object Disclaimer : CancelDialogState()
    data object Cancel : CancelDialogState()

    data class CancelFailed(val message: String) : CancelDialogState()
}
