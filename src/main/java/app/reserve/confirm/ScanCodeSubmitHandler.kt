/*
 * Callable that hands scanned text to submitCode on the state holder's ioCoroutineScope and then
 * records a QrScan event, without waiting for the submission to finish.
 */
package app.reserve.confirm

import app.tracking.events.QrScan
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

internal class ScanCodeSubmitHandler(
    private val viewModel: ReserveStateHolder,
    private val tripId: String,
    private val store: Tracker,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.ioCoroutineScope.launch {
            submitCode(viewModel, text, tripId)
        }
        store.trackEvent(event = QrScan)
    }
}
