/*
 * Wraps a fixed realtime state and vehicle state in a callable composable that passes both to
 * TripStatusHeader.
 */
package app.ondemand

import androidx.compose.runtime.Composable

class CancelContentRecomposeLambda(
        private val state: OnDemandRealtimeState,
        private val detailsState: OnDemandVehicleState
) {
    @Composable
    operator fun invoke() {
        TripStatusHeader(
                state = state,
                vehicleState = detailsState
        )
    }
}
