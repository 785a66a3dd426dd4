/*
 * Renders the body of the flight search screen by switching on the current FlightSearchState held
 * in stateHolder. Each branch first records a screen tracking event through TrackEffect and then
 * draws one content composable. That composable's callbacks go to handler objects that share the
 * same tracker, view model and state holders. The SearchFlights branch falls back to an
 * empty-result alert when nothing is loading and no flights came back. Any other state draws
 * nothing.
 */
package app.airport.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.search.flow.FlightSearchToMainReference
import app.snackbar.SnackbarsHostState
import app.tracking.events.SearchDestination
import app.tracking.events.SearchDestinationEmpty
import app.tracking.events.SearchDestinationError
import app.tracking.events.SearchFlights
import app.tracking.events.Tracker
import common.TrackEffect
import common.map

internal class SearchScreenContent(
    private val presenter: Tracker,
    private val context: Context,
    private val stateHolder: MutableState<FlightSearchState>,
    private val viewModel: FlightSearchViewModel,
    private val resultState: MutableState<FlightSearchEffect>,
    private val onBack: PopStateAction,
    private val onFlightSelected: FlightSearchToMainReference,
) : (SnackbarsHostState, Composer, Int) -> Unit {
    override fun invoke(
        snackbarHostState: SnackbarsHostState,
        composer: Composer,
        changed: Int,
    ) {
        when (val state = stateHolder.value) {
            is FlightSearchState.SearchDestination -> {
                TrackEffect(presenter, SearchDestination)

                SearchDestinationContent(
                    state,
                    AirportPickHandler(presenter, state, viewModel),
                    ClearAirportHandler(presenter, state, viewModel),
                )
            }

            is FlightSearchState.SearchFlights -> {
                // Loading or having results shows the list; for example, isLoading false with zero
                // flights goes to the empty alert instead.
                if (state.isLoading || state.flights.isNotEmpty()) {
                    // The event carries whether any flights are present, so a loading pass with no
                    // flights yet logs false.
                    TrackEffect(
                        tracker = presenter,
                        action = SearchFlights(
                            state.flights
                                .isNotEmpty(),
                        ),
                    )
                    SearchFlightsContent(
                        state,
                        FlightsSelectedHandler(presenter, viewModel),
                        SearchFlightsClickHandler(presenter, viewModel, stateHolder, resultState),
                    )
                } else {
                    TrackEffect(presenter, SearchDestinationEmpty)
                    // The primary button is labelled cancel and pops back through onBack, while
                    // the cancel slot holds the empty-result action, which goes to
                    // onFlightSelected.
                    AlertContent(
                        title = stringResource(Rfm.string.shared_flight_empty_title),
                        summary = stringResource(Rfm.string.shared_flight_empty_description),
                        primaryButtonText = stringResource(Rfm.string.common_cancel),
                        onPrimaryButtonClick = DismissTrackingHandler(presenter, onBack),
                        cancelButtonText = stringResource(Rfm.string.shared_flight_empty_button_title),
                        onCancelClick = ButtonTrackingHandler(presenter, onFlightSelected),
                    )
                }
            }

            is FlightSearchState.Error -> {
                TrackEffect(presenter, SearchDestinationError)
                // The error is mapped into display content with the activity context before
                // ErrorContent shows it.
                ErrorContent(
                    state.error.map(context),
                    ToggleExpandHandler(presenter, state, viewModel),
                    OptionTrackingHandler(presenter, onFlightSelected),
                )
            }

            else -> {
                // DO NOTHING
            }
        }
    }

}
