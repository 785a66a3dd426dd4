/*
 * Fetches the payment method for a token and picks out one purchased add-on by id. The outcome is
 * published as a Loading, Success or Error state through a StateFlow that the screen collects.
 * Loading starts at construction and can be started again on retry, and each run launches a new
 * coroutine in viewModelScope.
 */
package app.meep.mycard.ui.compose.detail.screen.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.meep.zonecard2.KeyedFetchHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddOnDetailViewModel(
    private val zoneCardPaymentMethodToken: PaymentMethodToken,
    private val zoneProductId: ZoneCardProductId,
    private val getPaymentMethodUseCase: KeyedFetchHelper
) : ViewModel() {

    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * The flow is exposed read-only, so only load() can change the state.
     */
    val viewState: StateFlow<ViewState> = _state

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // The helper is keyed by the token's raw value and returns a single Resource, so each
            // load publishes one state.
            val zcPmResource = getPaymentMethodUseCase.fetchWithKey(zoneCardPaymentMethodToken.value)
            when (zcPmResource) {
                is Resource.Loading -> {
                    _state.value = ViewState.Loading
                }

                is Resource.Success -> {
                    val resourceData = zcPmResource.data
                    // The product is null when the data is not a ZoneCard, when its purchased list
                    // is null, or when no entry's id equals zoneProductId. For example, a ZoneCard
                    // with products A and B, asked for C, ends in Error.
                    val product =
                        (resourceData as? PaymentMethod.ZoneCard)?.productsPurchased?.find {
                            it.id == zoneProductId
                        }
                    _state.value = if (product != null) {
                        ViewState.Success(product)
                    } else {
                        // Only the not-found case is logged; a fetch Failure becomes Error without
                        // a log entry.
                        AppLogger.instance.logThrowable(
                            IllegalStateException("Product not found with id $zoneProductId")
                        )
                        ViewState.Error
                    }
                }

                is Resource.Failure -> {
                    _state.value = ViewState.Error
                }
            }
        }
    }

    sealed class ViewState {
        data object Loading : ViewState()
        data class Success(val zoneCardProduct: ZoneCardPurchasedProduct) : ViewState()
        data object Error : ViewState()
    }
}
