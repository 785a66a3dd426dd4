/*
 * Ties the scanner view's camera to a lifecycle, stopping it on pause and starting it on resume,
 * so it runs only while the owner is resumed.
 */
package app.meep.qrscanner.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import me.dm7.barcodescanner.zxing.ZXingScannerView

class CodeScannerLifecycleObserver(
    private val view: ZXingScannerView
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        view.stopCamera()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        view.startCamera()
    }
}
