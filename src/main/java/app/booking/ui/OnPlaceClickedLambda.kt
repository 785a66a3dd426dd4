/*
 * Handles a clicked place the same way OnPlaceChosenLambda handles a chosen one, choosing origin
 * or destination resolution from the current search state, but receives only the place.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.Place
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class OnPlaceClickedLambda(
    private val viewModel: ReserveViewModel,
    private val state: MutableState<SearchState>,
) : Function1<Place, Unit> {
    override fun invoke(place: Place) {
        when (state.value) {
            is SearchState.SearchOrigin -> viewModel.viewModelScope.launch {
                manageCurrentPlaceSearchResult(viewModel, place, isNotResolveDestination = false)
            }
            is SearchState.SearchDestination -> {
                viewModel.viewModelScope.launch {
                    resolveMask(viewModel, place)
                }
            }
            else -> {
            }
        }

        // The reset to Default happens in every branch and does not wait for the launched work.
        state.value = SearchState.Default
    }
}
