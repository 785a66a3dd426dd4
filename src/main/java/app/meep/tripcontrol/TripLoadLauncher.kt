/*
 * Launches, in the view model's scope, one immediate signal on the command flow, and returns
 * without waiting for it.
 */
package app.meep.tripcontrol

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TripLoadLauncher(
    private val viewModel: TripReservationViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.viewModelScope.launch {
            DelayedEmitter(false, viewModel).invoke()
        }
    }

}
