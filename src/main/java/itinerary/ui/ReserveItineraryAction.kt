/*
 * Moves the itinerary view model into loading and collects a normal reservation flow for the
 * current itinerary.
 */
package itinerary.ui

import app.meep.domain.models.reserve.ReserveType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.tracking.events.PlannerDetailConfirm
import app.tracking.events.Tracker

/** Tracks the confirm event and starts reserving the current itinerary, if there is one. */
class ReserveItineraryAction(
    private val dispatcher: Tracker,
    private val viewModel: ItineraryViewModel
) : () -> Unit {
    override fun invoke() {
        // The event is tracked before the itinerary check, so it is sent even when nothing is
        // reserved.
        dispatcher.trackEvent(PlannerDetailConfirm.instance)
        // This requires currentState to be a ShowItineraryState. A null itinerary returns before
        // the loading state is set.
        val itinerary = (viewModel.currentState as ShowItineraryState).itinerary ?: return
        viewModel.updateState(ShowLoadingReducer)
        // Each emission is passed to ReserveResourceHandler, and the flow is collected in the view
        // model's io scope. The final false argument's meaning is not shown here.
        viewModel.paymentRepository
            .createReserveFlow(itinerary, ReserveType.Normal, false)
            .onEach(ReserveResourceHandler(viewModel)::handle)
            .launchIn(viewModel.ioCoroutineScope)
    }
}
