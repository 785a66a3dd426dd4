/*
 * Column-scoped header that reads both State holders while composing and passes their current
 * values to TripStatusHeader; the vehicle state may be null.
 */
package app.ondemand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.ColumnScope

class CancelHeaderLambda(
    private val cancelState: State<OnDemandRealtimeState>,
    private val detailsState: State<OnDemandVehicleState?>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        TripStatusHeader(
            state = cancelState.value,
            vehicleState = detailsState.value
        )
    }
}
