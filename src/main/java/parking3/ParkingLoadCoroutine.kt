/*
 * Holds a view model and a parking item so that, invoked within a coroutine scope, it suspends on
 * loadResource for that parking.
 */
package parking3

import app.meep.domain.models.MeepResource.Item.Single
import kotlinx.coroutines.CoroutineScope

class ParkingLoadCoroutine(
    private val viewModel: ParkingViewModel,
    private val parking: Single.Parking
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.loadResource(parking)
    }
}
