/*
 * Picking a station clears focus, writes the station's name into the text state and records it as
 * selected. Assigning the text state directly does not run LockCodeChangeHandler, so the selection
 * set right after it stays.
 */
package lordetra

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.BicycleSharing

internal class StationSelectHandler(
    val recordActions: FocusManager,
    val lockCode: MutableState<String>,
    val selectedResource: MutableState<BicycleSharing?>
): (BicycleSharing) -> Unit {
    override fun invoke(value: BicycleSharing) {
        recordActions.clearFocus(false)
        lockCode.value = value.name
        selectedResource.value = value
    }
}
