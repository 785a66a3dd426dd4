package app.meep.servicesupdates.viewmodel

import androidx.lifecycle.ViewModel
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import news.AlertSource

/** One service update's detail (written from its caller, ServiceUpdateDetailScreen): the update of the list with that id. */
class ServiceUpdateDetailViewModel(serviceUpdateId: String, source: AlertSource) : ViewModel() {
    val uiState: Flow<UiState> = flowOf(source.getServiceUpdate(serviceUpdateId)?.let { UiState.Content(it) } ?: UiState.Loading)

    sealed class UiState {
        data object Loading : UiState()
        data class Content(val item: ServiceUpdate) : UiState()
    }
}
