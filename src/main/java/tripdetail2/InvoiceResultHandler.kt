/*
 * Turns one TripDetailCommand into a UI side effect. Route coordinates go to the map controller,
 * snackbar commands go to the host state, and errors become a localized error snackbar. PDF data
 * is written to app storage and then shared. As a suspend function it runs inside the caller's
 * coroutine.
 */
package tripdetail2

import androidx.compose.runtime.State
import android.content.Context
import android.util.Base64
import app.meep.format.ErrorMessageMapper.getErrorMessage
import dimens.DimenConverter
import app.logging.AppLogger
import app.meep.camera.MapController
import sharing.FileSharer
import app.snackbar.SnackbarsHostState
import java.io.File
import java.io.FileOutputStream

internal suspend fun InvoiceResultHandler(
    stateFlow: State<MapController>,
    context: Context,
    interactor: SnackbarsHostState,
    result: TripDetailCommand
) {
    when (result) {
        is TripDetailCommand.ShowTrip -> stateFlow.value.loadCoordinates(
            result.coordinates,
            DimenConverter.toPx(16)
        )

        is TripDetailCommand.SavePdf -> {
            val bytes = result.data
            try {
                val directory = File(context.filesDir, "shared")
                if (!directory.exists()) directory.mkdirs()
                // A fixed file name means each save replaces the previous invoice.pdf, because the
                // stream below opens without append.
                val file = File(directory, "invoice.pdf")
                // result.data holds Base64 text, and flag 0 is Base64.DEFAULT.
                val decode = Base64.decode(bytes, 0)
                val fileOutputStream = FileOutputStream(file, false)
                fileOutputStream.write(decode)
                fileOutputStream.flush()
                fileOutputStream.close()
                FileSharer.share(context, file)
            } catch (exception: Exception) {
                // Any failure, including malformed Base64, is only logged at debug level, so the
                // user sees no message and nothing is shared.
                AppLogger.instance.debug("Error creating PDF: ${exception.message}")
            }
        }

        is TripDetailCommand.ShowInfoSnackbar -> interactor.showInfo(result.message)
        is TripDetailCommand.ShowSuccessSnackbar -> interactor.showSuccess(result.message)
        is TripDetailCommand.ShowError -> interactor.showError(
            result.error.getErrorMessage(context)
        )
    }
}
