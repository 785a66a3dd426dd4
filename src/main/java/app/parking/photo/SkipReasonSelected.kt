/*
 * Records a picked skip reason by replacing the state with a copy of the captured skip screen, so
 * its other fields keep their captured values.
 */
package app.parking.photo

import androidx.compose.runtime.MutableState
import app.meep.domain.models.realtime.ParkingPhotoSkipReason

internal class SkipReasonSelected(
    private val skipState: ParkingPhotoState.PhotoSkipScreen,
    private val stateHolder: MutableState<ParkingPhotoState>,
) : (ParkingPhotoSkipReason) -> Unit {
    override fun invoke(it: ParkingPhotoSkipReason) {
        stateHolder.value = skipState.copy(parkingPhotoSkipReason = it)
    }
}
