/*
 * Fetches the zone card payment method identified by the token for the current zone and exposes
 * one purchased product from it as a Loading, Success or Error view state. Loading starts at
 * construction and the resulting state is published through viewState.
 */
package app.common.mycard.ui.detail.zoneCard.screen.addOnDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import payments.PaymentMethodRepository
import zones.ZonesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddOnDetailViewModel(
    private val zoneCardPaymentMethodToken: String,
    private val zoneProductId: ZoneCardProductId,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val zonesRepository: ZonesRepository,
) : ViewModel() {

    /**
     * Starts as Loading, so observers see Loading until the first fetch result arrives.
     */
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _state

    sealed class ViewState {
        object Loading : ViewState()
        data class Success(val zoneCardProduct: ZoneCardPurchasedProduct) : ViewState()
        data class Error(val error: app.meep.domain.common.state.Error) : ViewState()
    }

    init {
        load()
    }

    /**
     * Can be called again to retry; each call launches its own fetch, and whichever writes last
     * sets the state.
     */
    fun load() {
        viewModelScope.launch {
            when (
                val paymentMethodResource = paymentMethodRepository.getPaymentMethod(
                    zoneId = zonesRepository.getZoneId(),
                    token = zoneCardPaymentMethodToken,
                )) {
                is Resource.Loading -> _state.value = ViewState.Loading

                is Resource.Success -> {
                    // Null when the payment method is not a ZoneCard or none of its purchased
                    // products has the requested id, which becomes an Error below.
                    val product = (paymentMethodResource.data as? PaymentMethod.ZoneCard)?.productsPurchased?.find { it.id == zoneProductId }
                    _state.value = if (product != null) {
                        ViewState.Success(product)
                    } else {
                        ViewState.Error(app.meep.domain.common.state.Error.Unknown(IllegalStateException("Product not found with id $zoneProductId")))
                    }
                }

                is Resource.Failure -> _state.value = ViewState.Error(paymentMethodResource.error)
            }
        }
    }
}
