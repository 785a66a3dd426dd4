package app.booking.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that triggers a load through the company zone repository's api.
 */
class DelayedLoadCoroutine(
    private val viewModel: ItineraryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val elapsed = System.currentTimeMillis()
        val delay = viewModel.timestamp
        // The elapsed time and timestamp are read but not used; the load runs right away.
        viewModel.companyZoneRepository.api.load()
    }
}
