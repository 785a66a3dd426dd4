/*
 * Mutable holder shared by the scanner view and its handler: pattern, live view, callback.
 */
package app.favourites.actions

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView

data class CodeScannerState(
    var pattern: Regex? = null,
    var decoratedBarcodeView: DecoratedBarcodeView? = null,
    var handler: BarcodeCallback? = null
)
