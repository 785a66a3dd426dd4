/*
 * On creation, looks up one cached zone card product by the given id and stores it in state.
 * Purchasing is done by the separate buyProduct extension through the purchaser. If the lookup
 * fails, the state keeps its initial value with a null pack.
 */
package talveno

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import zonecard.ZoneCardHolder
import kotlinx.coroutines.launch
import app.meep.zonecard2.ZoneCardPurchaser

/**
 * tracker is internal so the buyProduct extension in the same module can call it.
 */
class ZoneCardPurchaseViewModel(
    private val zoneProductId: String,
    private val repository: ZoneCardHolder,
    internal val tracker: ZoneCardPurchaser

) : BaseViewModel<LoadPackState, PurchaseEvent>(LoadPackState(isLoading = false, pack = null)) {

    init {
        viewModelScope.launch {
            when( val res =  repository.talveNo.getCachedZoneCardProducts(ZoneCardProductId(zoneProductId))){
                is Resource.Success<*>-> {
                    // The result type is starred here, so this cast throws ClassCastException if
                    // the data is not a ZoneCardProduct.
                    val pack = res.data as ZoneCardProduct
                    _state.value = LoadPackState(isLoading = false, pack = pack)
                }

                is Resource.Failure<*> -> {
                    val error = res.error
                }

                else -> { Unit }
            }
        }
    }
}
