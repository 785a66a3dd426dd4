package app.meep.servicesupdates.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import news.AlertSource

/**
 * The services updates list (written from its caller, app.meep.servicesupdates.ServiceUpdatesScreen): the selected zone's
 * updates, loading until they come; a failed load shows the list empty.
 */
class ServicesUpdatesViewModel(private val source: AlertSource) : ViewModel() {
    private val _state = MutableStateFlow<ServicesUpdatesViewState>(ServicesUpdatesViewState.Loading)
    val state: StateFlow<ServicesUpdatesViewState> = _state
    var searchQuery: String = ""
        private set

    init {
        viewModelScope.launch {
            _state.value = ServicesUpdatesViewState.Success(runCatching { source.getServiceUpdates() }.getOrDefault(emptyList()))
        }
    }

    fun onSearchQueryChange(query: String) {
        searchQuery = query
    }

    sealed class ServicesUpdatesViewState {
        data object Loading : ServicesUpdatesViewState()
        data class Success(val serviceUpdates: List<ServiceUpdate>) : ServicesUpdatesViewState()
    }
}
