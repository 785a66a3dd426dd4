/*
 * Collects the pack stream for the lifetime of the view model. Each successful list replaces the
 * state, and each failure is sent as a one-off error event.
 */
package talveno

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import zonecard.flow.ZoneCardFlowDependencies
import kotlinx.coroutines.launch

class PacksViewModel(
    private val packsUseCase: ZoneCardFlowDependencies
) : BaseViewModel<PacksState, PackEvent>(PacksState.Idle) {

    init {
        viewModelScope.launch {
            packsUseCase.getPacks().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _state.value = PacksState.Success(result.data)
                    }
                    is Resource.Failure -> {
                        // A failure does not touch the state, so the last successful list is kept.
                        emitCommand(PackEvent.PackAvailableError(result.error))
                    }
                    else -> { }
                }
            }
        }
    }
}
