/*
 * Wraps InsufficientBalanceContent so that each of its two actions records a tracking event on the
 * given tracker before invoking the matching callback: onRetry tracks QrScanClose and onBackToHome
 * tracks QrManual.
 */
package app.reserve.confirm

import androidx.compose.runtime.Composable
import app.tracking.events.QrManual
import app.tracking.events.QrScanClose
import app.tracking.events.Tracker

@Composable
internal fun ScanScaffoldContent(
    titleRes: Int?,
    store: Tracker,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    InsufficientBalanceContent(
        titleRes = titleRes,
        onRetry = {
            store.trackEvent(QrScanClose.instance)
            onRetry()
        },
        onBackToHome = {
            store.trackEvent(QrManual.instance)
            onBack()
        }
    )
}
