/*
 * Reads the current load status of the bottom sheet result and sends the expand tracking event on
 * Success, or the collapse event for any other status.
 */
package itinerary.ui

import app.booking.BottomSheetState
import loading.LoadStatus

class CheckLoadStatusCoroutine(
    private val resultHolder: BottomSheetState,
    private val ifSuccess: SendSheetOpenAction,
    private val ifOther: SendSheetDismissAction
) {
    suspend operator fun invoke() {
        when (resultHolder.result.loadStatus.current()) {
            LoadStatus.Success -> ifSuccess()
            else -> ifOther()
        }
    }
}
