/*
 * Loads route lines for the given zones once, at construction, and exposes the result as state.
 * The state goes from Idle to Loading, then to Success with the data or to Error. Any other
 * resource result leaves the state at Loading.
 */
package routelines

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import itinerary.StopListUseCase
import kotlinx.coroutines.launch

class RouteLinesViewModel(
  zoneIds: List<CompanyZoneId>,
  private val repository: StopListUseCase
) : BaseViewModel<RouteListState, RouteLinesEffect>(RouteListState.IdleState) {

  init {
    viewModelScope.launch {
      _state.value = RouteListState.LoadingState
      // An empty zone list leaves the lines unfiltered: the lookup treats it as no zone filter.
      when (val result = repository.getStopsForTrips(zoneIds.map(ZoneIdToStringMapper))) {
        is Resource.Success ->
          if (result.data.isNotEmpty()) {
            _state.emit(RouteListState.SuccessState(result.data))
          } else {
            // A successful but empty result is shown as an error, not as an empty list.
            _state.emit(RouteListState.ErrorState)
          }
        is Resource.Failure -> _state.emit(RouteListState.ErrorState)
        else -> Unit
      }
    }
  }
}
