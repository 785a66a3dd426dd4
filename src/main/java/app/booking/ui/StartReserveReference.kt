/*
 * Launches a coordinate fetch on the view model's IO scope each time it is invoked, with no guard
 * against repeats.
 */
package app.booking.ui

import kotlinx.coroutines.launch

internal class StartReserveReference(
    private val viewModel: ReserveViewModel,
) : () -> Unit {

    override fun invoke() {
        val action = FetchCoordinateAction(viewModel = viewModel)

        viewModel.ioCoroutineScope.launch(block = action)
    }
}
