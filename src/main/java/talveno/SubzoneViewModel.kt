/*
 * Collects the repository's use-case flow from creation, inside viewModelScope, so collection
 * stops when the view model is cleared. Successes replace the state with the loaded packs;
 * failures are emitted as a one-off command, leaving the last state unchanged.
 */
package talveno

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.packs.PurchasedPacks
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import zonecard.flow.ZoneCardNameDependencies

class SubzoneViewModel(private val repository: ZoneCardNameDependencies) :
    BaseViewModel<PurchasedPacksState, PurchaseCommand>(
        PurchasedPacksState.Idle
    ) {

    init {
        viewModelScope.launch {

            repository.runUseCase().collect { result : Resource<List<PurchasedPacks>?, out Error>->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Success -> _state.value = PurchasedPacksState.Success(result.data)
                    is Resource.Failure -> emitCommand(PurchaseCommand.PurchasedPacksError(result.error))
                }
            }
        }

    }
}
