/*
 * Bundles a fixed set of screen inputs and handlers into a composable that draws HomeSearchScreen.
 * Every value is taken at construction and passed through under the same parameter name. The class
 * keeps no state of its own, so each recomposition shows the same data until a new instance is
 * built.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.AirportSearchResultHandler
import app.search.flow.BackNavigationReference
import app.search.flow.ItineraryOriginHandler
import app.search.flow.NavigateToShuttleAction
import app.search.flow.NavigateToRoutesAction
import app.search.flow.SearchInformationVtcHandler
import app.search.flow.SearchInformationSubmitHandler
import app.snackbar.SnackbarsHostState

private class FlightMapContent(
    private val isCompact: Boolean,
    private val snackbarHostState: SnackbarsHostState,
    private val origin: Coordinate,
    private val destination: Coordinate,
    private val flight: Flight,
    private val isSelected: Boolean,
    private val onBack: BackNavigationReference,
    private val onShare: AirportSearchResultHandler,
    private val onRetry: ItineraryOriginHandler,
    private val onSelect: NavigateToRoutesAction,
    private val onClose: SearchInformationSubmitHandler,
    private val onMore: NavigateToShuttleAction,
    private val onDetails: SearchInformationVtcHandler
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by name, so reordering the constructor parameters cannot send a
        // handler to the wrong slot. Each handler type, such as NavigateToRoutesAction for
        // onSelect, must still match the parameter type that HomeSearchScreen declares.
        HomeSearchScreen(
            isCompact = isCompact,
            snackbarHostState = snackbarHostState,
            origin = origin,
            destination = destination,
            flight = flight,
            isSelected = isSelected,
            onBack = onBack,
            onShare = onShare,
            onRetry = onRetry,
            onSelect = onSelect,
            onClose = onClose,
            onMore = onMore,
            onDetails = onDetails
        )
    }
}
