/*
 * Begins realtime tracking by calling loadTrip with false.
 */
package app.ondemand

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TripTrackingViewModel.startRealtime(collector: FlowCollector<*>) {
    loadTrip(false)
}
