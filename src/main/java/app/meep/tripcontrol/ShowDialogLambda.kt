/*
 * Moves the realtime status to EnterManualCodeToEndTrip with the captured station code and false.
 * The cast throws unless the state is EnterStationCode.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState

class ShowDialogLambda(private val state: ScooterRealtimeStatus, private val dialogState: MutableState<ScooterRealtimeStatus>) : Function0<Unit> {
    override fun invoke() {
        dialogState.value =
            ScooterRealtimeStatus.EnterManualCodeToEndTrip(
                (state as ScooterRealtimeStatus.EnterStationCode).code,
                false
            )
    }
}
