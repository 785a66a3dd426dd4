/*
 * Shows a flight snackbar when a flight is given and does nothing when it is null. The location
 * permission state picks the branch, and within the permitted branch the flight's gates and endPoi
 * pick the message. Only the branch without permission sends a tracking event.
 */
package app.search.ui

import android.content.Context
import app.meep.R
import app.meep.domain.models.airport.Flight
import app.tracking.events.SnackbarFlightEvent
import app.tracking.events.Tracker
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope

class FlightNotificationSuspendLambda(
    private val flight: Flight?,
    private val viewModel: RouteSearchViewModel,
    private val notifier: Tracker,
    private val notificationSender: SnackbarsHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flight?.let { flight ->
            val isPermissionsGranted = viewModel.locationPermission.isReady()
            // Permission not ready: track the flight's number reference, then show an error built
            // from the flight reference and the destination airport name.
            if (isPermissionsGranted.not()) {
                notifier.trackEvent(
                    SnackbarFlightEvent(flight.flightNumberReference.numberReference)
                )
                notificationSender.showError(
                    context.getString(
                        R.string.planner_alert_boarding_flight_mocked,
                        flight.flightNumberReference,
                        flight.airportToName
                    )
                )
            } else {
                // Cases are checked in order. Any boarding gate gives a success message. Otherwise
                // a non-null endPoi gives the gate error, and otherwise the general error is
                // shown.
                when {
                    flight.onboardingGates.isNotEmpty() -> notificationSender.showSuccess(
                        context.getString(
                            R.string.planner_alert_boarding_flight,
                            flight.flightNumberReference,
                            flight.airportToName
                        )
                    )

                    flight.endPoi != null -> notificationSender.showError(
                        context.getString(
                            R.string.planner_alert_boarding_flight_gate_error
                        )
                    )
                    else -> notificationSender.showError(
                        context.getString(
                            R.string.planner_alert_boarding_flight_error
                        )
                    )
                }
            }
        }
    }

}
