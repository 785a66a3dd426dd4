package app.campaign.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.meep.R
import app.meep.domain.models.realtime.TelroVikGpsQuality
import app.snackbar.SnackbarState
import kotlinx.coroutines.flow.collectLatest
import welvivex.WelviVexState

class GpsQualityCollector(
    private val routesState: MutableState<WelviVexState>,
    private val sheetState: SnackbarState,
    private val context: Context
) {
    /**
     * Suspends until the calling coroutine is cancelled, so run it in a scope tied to the screen.
     */
    suspend fun collect() {
        // Only a change to welviVex emits, and collectLatest drops any work still in progress
        // for an older value.
        snapshotFlow { routesState.value.markers }
            .collectLatest { buses ->
                // Warn when any shown bus reports an imprecise position
                val hasLowQuality = buses.any { it.source.gpsQuality == TelroVikGpsQuality.LOW }
                // A single LOW bus is enough for the warning. An empty list clears the message.
                if (hasLowQuality) {
                    val msg = context.getString(R.string.map_shows_approximate_bus_locations)
                    sheetState.messageState.value = SnackbarState.Message.ErrorMessage(msg)
                } else {
                    sheetState.messageState.value = SnackbarState.Message.None
                }
            }
    }
}
