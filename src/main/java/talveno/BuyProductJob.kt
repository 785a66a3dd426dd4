/*
 * Adds a buy action to the zone card purchase view model. It sets the loading flag and calls the
 * purchaser with the product id and payment token. It then clears loading and emits either a
 * success command or an error command.
 */
package talveno

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import kotlinx.coroutines.launch

internal fun ZoneCardPurchaseViewModel.buyProduct(product: ZoneCardProduct, paymentToken: String) {
    viewModelScope.launch {
        // Loading stays true for the whole time the purchase call is suspended.
        updateState { _state.value.copy(isLoading = true) }

        // Any Resource result other than Success or Failure matches the empty branch, so no
        // command is emitted.
        when (val res  = tracker.purchase(product.id.value, paymentToken, null)){
            is Resource.Success -> {
                val data = res.data
                updateState { _state.value.copy(isLoading = false) }
                emitCommand( PurchaseEvent.Success)
            }
            is Resource.Failure -> {
                val error = res.error
                updateState { _state.value.copy(isLoading = false) }
                emitCommand( PurchaseEvent.PurchaseError(error))
            }
            else -> {

            }
        }
    }
}
