package app.booking.ui

import androidx.lifecycle.e0_2
import app.meep.domain.models.itinerary.LegFare
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * Starts fare resolution in the view model's own scope rather than in the scope that was passed
 * in.
 */
class ItineraryFareCoroutine(
    private val viewModel: LegFareViewModel,
    private val itineraryId: String,
    private val legFare: LegFare?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineLauncher.launch(
            e0_2.a(viewModel),
            null,
            null,
            ResolveFareCoroutine(viewModel, itineraryId, legFare, null),
            3
        )
    }
}
