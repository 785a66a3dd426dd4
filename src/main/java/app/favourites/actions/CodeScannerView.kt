/*
 * Places the QR camera scanner, an Android view, inside Compose and creates the state it shares.
 * CodeScanner builds the view through DecoratedBarcodeViewFactory, passing the host lifecycle so
 * camera work follows it; in inspection mode a black box stands in. rememberCodeScannerState
 * starts with no view or callback, and the factory fills both when it builds the view.
 */
package app.favourites.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView

object CodeScannerView {

    @Composable
    fun CodeScanner(
        codeScannerState: CodeScannerState,
        onTextScanned: (String) -> Unit,
        fallbackHandler: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val scannerModifier = modifier.fillMaxSize().background(Color.Black)

        // The camera view cannot run in the inspection mode, so only the background is drawn.
        if (LocalInspectionMode.current) {
            Box(scannerModifier)
            return
        }

        // Read here so the factory can tie the camera view to this host's lifecycle.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        AndroidView(
            factory = DecoratedBarcodeViewFactory(codeScannerState, lifecycle, onTextScanned, fallbackHandler),
            modifier = scannerModifier
        )
    }

    @Composable
    fun rememberCodeScannerState(pattern: Regex? = null): CodeScannerState {
        val view = remember<DecoratedBarcodeView?> { null }
        val handler = remember<BarcodeCallback?> { null }
        // Remembered without keys, so the same state object and its first pattern are kept while
        // this stays composed.
        return remember { CodeScannerState(pattern, view, handler) }
    }
}
