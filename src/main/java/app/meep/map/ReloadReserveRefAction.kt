/*
 * Launches LoadCoordinateSuspend on the IO scope, guarded by reserveService.visible.
 */
package app.meep.map

import kotlinx.coroutines.launch

class ReloadReserveRefAction(private val viewModel: RealtimeScreenViewModel) : () -> Unit {
    override fun invoke() {
        val action = viewModel.reserveService
        // Only the first call starts the load
        if (!action.visible) {
            // The flag is set before launching, so repeat calls skip the load.
            action.visible = true
            viewModel.ioCoroutineScope.launch {
                LoadCoordinateSuspend(viewModel)
            }
        }
    }
}
