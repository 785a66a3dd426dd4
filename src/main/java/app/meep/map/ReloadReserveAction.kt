/*
 * Each invocation launches LoadCoordinateSuspend for the view model on its IO coroutine scope.
 */
package app.meep.map

import kotlinx.coroutines.launch

class ReloadReserveAction(private val viewModel: RealtimeScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.ioCoroutineScope.launch {
            LoadCoordinateSuspend(viewModel)
        }
    }
}
