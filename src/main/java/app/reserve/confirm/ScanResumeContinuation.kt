/*
 * Suspending handler that reacts to a ReserveCommand during camera scanning. A success is tracked
 * and starts the trip. A general error is tracked and shown as a snackbar between two calls on the
 * scanner view. Insufficient balance is tracked and passed to onError.
 */
package app.reserve.confirm

import android.content.Context
import app.common.ErrorMessageMapper
import app.favourites.actions.CodeScannerState
import app.meep.domain.models.reserve.Reserve
import app.snackbar.SnackbarsHostState
import app.tracking.events.ScanQrErrorEvent
import app.tracking.events.ScanQrSuccessEvent
import app.tracking.events.Tracker
import kotlinx.coroutines.delay

suspend fun resumeScan(
    command: ReserveCommand,
    store: Tracker,
    onTripStarted: (reserve: Reserve) -> Unit,
    scannerHolder: CodeScannerState,
    sender: SnackbarsHostState,
    context: Context,
    onError: (errorMessage: String) -> Unit
) {
    when (command) {
        is ReserveCommand.SuccessCommand -> {
            store.trackEvent(ScanQrSuccessEvent(textScannedOrWritten = command.text))
            onTripStarted(command.reserve)
        }
        is ReserveCommand.ErrorCommand -> {
            store.trackEvent(ScanQrErrorEvent)
            scannerHolder.decoratedBarcodeView?.let { it.i.e() } // Pause codeScanner after scan result
            val errorMessage = ErrorMessageMapper.toMessage(
                errorWrapper = command.error,
                context = context
            )
            sender.showError(
                message = errorMessage

            )
            // This suspends for three seconds, so the caller's coroutine stays busy until the
            // scanner view call below runs; that call is skipped if decoratedBarcodeView is null.
            delay(3000)
            scannerHolder.decoratedBarcodeView?.a(scannerHolder.handler) // resume codeScanner once the error has been shown
        }
        is ReserveCommand.InsufficientBalanceCommand -> {
            store.trackEvent(ScanQrErrorEvent)
            onError(command.message)
        }
        // nothing to do while scanning
        is ReserveCommand.PaymentNotFoundCommand -> Unit
    }
}
