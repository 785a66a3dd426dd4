/*
 * Handles confirming an operator on the operator-selection step. It always tracks the confirm
 * event. When an operator is selected, it also stacks the current reserve state and emits a
 * vehicle-selection state built from the same origin, destination and operator.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.VtcCompanyConfirm

class ItineraryFoundHandler(
    private val eventSink: Tracker,
    private val viewModel: ReserveViewModel,
) : Function1<ReserveState.SelectOperatorRoute, Unit> {
    public operator override fun invoke(route: ReserveState.SelectOperatorRoute): Unit {
        eventSink.trackEvent(VtcCompanyConfirm)
        val origin = route.origin
        val destination = route.destination
        val itinerary = route.selectedOperator
        // With no selected operator, only the event is recorded and the reserve state stays
        // unchanged.
        if (itinerary != null) {
            viewModel.stackState()
            viewModel.emitState(
                ReserveState.SelectVehicleRoute(
                    origin,
                    destination,
                    itinerary,
                    null,
                    false,
                )
            )
        }
    }
}
