package app.favourites.actions

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import scanner.ScannerLifecycleObserver
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

class DecoratedBarcodeViewFactory(
    private val codeScannerState: CodeScannerState,
    private val lifecycle: Lifecycle,
    private val onTextScanned: (String) -> Unit,
    private val fallbackHandler: () -> Unit
) : (Context) -> DecoratedBarcodeView {

    override fun invoke(
        context: Context
    ): DecoratedBarcodeView {
        // The created view and its callback are stored in the shared state so that the result
        // handler can reach the view.
        return DecoratedBarcodeView(context).apply {
            setStatusText(null)

            // The library's status text is hidden; messages go through the snackbar host instead.
            statusView.visibility = View.GONE
            // Listen to barcodes only for QR codes.
            setDecoderFactory(DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE)))

            val onResultFieldHolder = codeScannerState
            val onQrScanned = QrScanResultHandler(
                onResultFieldHolder = onResultFieldHolder,
                onTextScanned_m = onTextScanned,
                fallbackHandler = fallbackHandler
            )
            // This overwrites any earlier view, so the state always points to the most recently
            // created one.
            onResultFieldHolder.decoratedBarcodeView = this@apply
            onResultFieldHolder.handler = onQrScanned
            decodeContinuous(onQrScanned)

            // The view follows the host lifecycle through this observer only while it is attached:
            // a detached view is paused and let go, and attaching it again adds the observer, which
            // resumes it when the host is resumed.
            val observer = ScannerLifecycleObserver(this@apply)
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = lifecycle.addObserver(observer)

                override fun onViewDetachedFromWindow(v: View) {
                    lifecycle.removeObserver(observer)
                    barcodeView.pause()
                }
            })
        }
    }
}
