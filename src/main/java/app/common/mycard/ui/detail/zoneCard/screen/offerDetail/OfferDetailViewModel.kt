/*
 * Loads one zone card product for the token and product id fixed at construction, and publishes
 * the outcome through viewState as Loading, Success or Error. The init block starts the first
 * fetch. Calling load again refetches with the same token and id. The fetch goes through the
 * repository held by the use case, inside viewModelScope.
 */
package app.common.mycard.ui.detail.zoneCard.screen.offerDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProduct

import usecase.GetZoneCardProductUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Built by a Koin definition from the card's token and the product id, both fixed per
 * instance.
 */
class OfferDetailViewModel(
    private val zoneCardPaymentMethodToken: String,
    private val zoneProductId: String,
    private val getZoneCardProduct: GetZoneCardProductUseCase
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a state before the first fetch finishes.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _state

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            val resource = getZoneCardProduct.repository.getZoneCardProduct(zoneCardPaymentMethodToken, zoneProductId)
            // This check is separate from the Success/Failure chain below. A Resource of any other
            // kind leaves the current state as it was.
            if (resource is Resource.Loading) _state.value = ViewState.Loading
            if (resource is Resource.Success) _state.value = ViewState.Success(resource.data)
            else if (resource is Resource.Failure) _state.value = ViewState.Error(resource.error)
        }
    }

    sealed class ViewState {

        object Loading : ViewState()

        data class Success(val zoneCardProduct: ZoneCardProduct) : ViewState()

        data class Error(val error: app.meep.domain.common.state.Error) : ViewState()
    }

}
