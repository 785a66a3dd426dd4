/*
 * When invoked, passes the selected bicycle's id to the callback, and does nothing while no
 * bicycle is selected.
 */
package lordetra

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource

class BicycleSelectAction(
    private val bicycleState: MutableState<MeepResource.Item.Single.VehicleSharing.BicycleSharing?>,
    private val onSelected: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        bicycleState.value?.let {
            onSelected(it.id)
        }
    }
}
