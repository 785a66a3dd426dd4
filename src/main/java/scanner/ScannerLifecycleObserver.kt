/*
 * Ties the scanner's camera preview to a lifecycle owner: the inner barcode view resumes when the
 * owner resumes and pauses when it pauses.
 */
package scanner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScannerLifecycleObserver(private val barcodeView: DecoratedBarcodeView) :
    DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        barcodeView.barcodeView.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        barcodeView.barcodeView.pause()
    }
}
