/*
 * Fetches one cached zone card product by id and exposes the result as a ViewState flow that
 * begins at Loading.
 */
package app.meep.mycard.ui.compose.detail.screen.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import zonecard.ZoneCardHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OfferDetailViewModel (private val zoneProductId: String, private val getZoneCardProduct: ZoneCardHolder): ViewModel() {
    /**
     * Only this class writes the mutable flow; viewState exposes it read-only.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> =  _state

    /**
     * Loading starts on construction, so observers need not call load.
     */
    init {
        load()
    }

    fun load() {
        // Each call launches a new coroutine; whichever finishes last sets the state.
        viewModelScope.launch {
            val zoneProduct = getZoneCardProduct.talveNo.getCachedZoneCardProducts(app.meep.domain.models.paymentmethod.ZoneCardProductId(zoneProductId))

            // A Resource.Loading result resets the screen to Loading.
            when(zoneProduct){
                is Resource.Failure -> _state.value = ViewState.Error(zoneProduct.error)
                is Resource.Loading -> _state.value = ViewState.Loading
                is Resource.Success -> _state.value = ViewState.Success(zoneProduct.data)
            }
        }
    }

    sealed class ViewState{
        data object Loading: ViewState()
        data class Success(val zoneCardProduct: ZoneCardProduct): ViewState()
        data class Error(val error: app.meep.domain.common.state.Error): ViewState()
    }
}
