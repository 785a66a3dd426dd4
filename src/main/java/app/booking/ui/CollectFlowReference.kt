package app.booking.ui

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects location updates on the IO scope of the view model.
 */
internal class CollectFlowReference(
    private val viewModel: ReserveViewModel,
) : () -> Unit {

    /**
     * Each call starts a new collection on the IO scope; calling twice gives two collectors of the
     * same updates.
     */
    override fun invoke() {
        val bookingState = viewModel.locationRepository.locationUpdates()

        bookingState
            .onEach(CoordinateUpdateCoroutine(viewModel))
            .launchIn(viewModel.ioCoroutineScope)
    }
}
