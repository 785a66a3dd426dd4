/*
 * Loads all zones once when the view model is created, converts a successful result to subzones
 * and publishes Success, or publishes Error on failure.
 */
package app.calnobex.ui

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.toSubzoneList
import zones2.LoadAllZones
import kotlinx.coroutines.launch

class SubzoneViewModel(private val repository : LoadAllZones) : BaseViewModel<SubzoneUiState, Unit>(SubzoneUiState.Loading) {

    init {
        viewModelScope.launch {
            _state.value = SubzoneUiState.Loading
            // A Resource that is neither Success nor Failure leaves the state at Loading.
            repository.loadAllZones().apply {
                if (this is Resource.Success) {
                    _state.emit(SubzoneUiState.Success(this.data.toSubzoneList()))
                } else if (this is Resource.Failure) {
                    _state.emit(SubzoneUiState.Error)
                }
            }
        }
    }
}
