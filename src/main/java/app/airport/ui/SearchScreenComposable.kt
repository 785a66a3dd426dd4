/*
 * Wraps FlightSearchScreen as a (Composer, Int) lambda that captures the snackbar host, search
 * text, coordinate and three navigation callbacks at construction and forwards them unchanged each
 * time it is invoked.
 */
package app.airport.ui

import androidx.compose.runtime.Composer
import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.FlightDestinationSelectedLambda
import app.search.flow.FlightSearchToMainReference
import app.search.flow.FlightSearchUpReference
import app.snackbar.SnackbarsHostState

internal class SearchScreenComposable(
    private val snackbarHostState: SnackbarsHostState,
    private val searchText: String,
    private val coordinate: Coordinate,
    private val onFlightSelected: FlightSearchUpReference,
    private val onBack: FlightSearchToMainReference,
    private val onRetry: FlightDestinationSelectedLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The composer and changed arguments are not passed on, so every call hands
        // FlightSearchScreen the same captured values.
        FlightSearchScreen(this@SearchScreenComposable.snackbarHostState,
            this@SearchScreenComposable.searchText,
            this@SearchScreenComposable.coordinate,
            this@SearchScreenComposable.onFlightSelected,
            this@SearchScreenComposable.onBack,
            this@SearchScreenComposable.onRetry)
    }

}
