/*
 * Receives each decoded QR code and passes the useful text to the caller, or reports a miss and
 * halts decoding.
 */
package app.favourites.actions

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import app.logging.AppLogger

internal class QrScanResultHandler(
    private val onResultFieldHolder: CodeScannerState,
    private val onTextScanned_m: (String) -> Unit,
    private val fallbackHandler: () -> Unit
) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        val text = result.text
        AppLogger.instance.debug("QR scan result: $text")
        // Read on each scan from the shared state, so the handler always uses the pattern
        // currently stored there.
        val pattern = onResultFieldHolder.pattern
        // With a pattern, the scanned text is its first capture group.
        val labelResult = if (pattern != null) pattern.find(text)?.groupValues?.getOrNull(1) else text
        // Null when the pattern finds no match or has no first group; for example, id=(\d+) turns
        // id=42 into 42, while abc yields null.
        if (labelResult != null) {
            onTextScanned_m(labelResult)
        } else {
            fallbackHandler()
            // After a miss, decoding stops, so no further results arrive until decoding is started
            // again.
            onResultFieldHolder.decoratedBarcodeView?.let { it.barcodeView.stopDecoding() }
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }
}
