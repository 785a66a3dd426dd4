package app.booking.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits the onboarding command on the main dispatcher when the zone check succeeds.
 */
internal class ItineraryCheckCoroutine(
    private val viewModel: ItineraryViewModel,
) {

    /**
     * A zone not known to the fare calculator emits nothing.
     */
    suspend operator fun invoke() {
        val companyZoneId = viewModel.navigator.getCompanyZoneId()

        if (viewModel.fareCalculator.containsZone(companyZoneId)) {
            // The command is emitted on the main dispatcher because this may be called from an IO
            // coroutine.
            withContext(Dispatchers.Main) {
                viewModel.emitCommand(BookingEffect.ShowOnboarding)
            }
        }
    }
}
