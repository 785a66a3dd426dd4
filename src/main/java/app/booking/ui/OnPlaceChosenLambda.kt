/*
 * Handles a place chosen from search results. Origin searches go to manageCurrentPlaceSearchResult
 * and destination searches go to resolveMask, each launched on the reserve view model's scope.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class OnPlaceChosenLambda(
    private val viewModel: ReserveViewModel,
    private val state: MutableState<SearchState>,
) : Function2<MeepResource.Item, Place, Unit> {
    override fun invoke(placeModel: MeepResource.Item, place: Place) {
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

        // The reset runs in every branch, even when nothing was launched, and does not wait for
        // the launched work.
        state.value = SearchState.Default
    }
}
