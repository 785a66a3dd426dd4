/*
 * Logs the BackAndroid event only while the map state holds a selected marker, then runs onAction
 * whether or not a marker was selected.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.BackAndroid
import map.MapState
import androidx.compose.runtime.MutableState

class ErrorCheckAction(val events: Tracker, val onAction: () -> Unit, val state: MutableState<MapState>) : () -> Unit {
    override fun invoke() {
        if (state.value.selectedMarker != null) {
            events.trackEvent(BackAndroid)
        }
        onAction()
    }
}
