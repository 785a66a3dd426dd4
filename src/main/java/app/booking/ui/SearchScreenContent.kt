/*
 * Renders the search screen's body as animated content keyed by SearchState. MaskInfo shows an
 * error dialog whose click action comes from the reserve view model and that state. TripScheduled
 * shows passenger fields wired to both navigators. Error shows a confirmation dialog with the
 * error's description and a SearchResultAction. Every other state renders nothing.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.meep.domain.models.search.SearchInformation
import app.search.flow.NavigateCurrentLocationAction
import app.search.flow.NavigateRefreshReference
import app.transit.routedetail.ResetRef

/**
 * Animated content for the search state.
 * Shows the dialog or fields matching each SearchState case.
 */
class SearchScreenContent(
    private val refreshNavigator: NavigateRefreshReference,
    private val currentLocationNavigator: NavigateCurrentLocationAction,
    private val reserveViewModel: ReserveViewModel,
    private val information: SearchInformation?,
    private val onSearch: ResetRef,
    private val screenState: MutableState<SearchState>
) : @Composable (AnimatedContentScope, SearchState) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, bState: SearchState) {
        val state = bState
        // Each branch builds its action objects anew on every recomposition; none is remembered.
        when (state) {
            is SearchState.MaskInfo -> {
                ErrorDialog(
                    OnReserveClickLambda(reserveViewModel, state)
                )
            }
            is SearchState.TripScheduled -> {
                PassengerFields(refreshNavigator, currentLocationNavigator)
            }
            is SearchState.Error -> {
                val error = state
                // The ReserveViewModel also serves as the navigator that SearchResultAction pops
                // when there is no search information.
                ConfirmationDialog(
                    error.description,
                    refreshNavigator,
                    SearchResultAction(information, onSearch, reserveViewModel, screenState)
                )
            }
            else -> {}
        }
    }
}
