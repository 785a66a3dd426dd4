/*
 * Runs the screen for topping up a card by credit card. On creation it loads the products that can
 * be bought for the payment method token and the saved credit card payment methods. Each is
 * exposed as a read-only state flow. doTopUp buys a product, and its outcome is sent as a one-time
 * Command while the screen state moves from Loading back to Idle. Failures in any of the three
 * calls become Error commands rather than state changes.
 */
package app.meep.mycard.ui.compose.detail.screen.topUp

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zonecard.ZoneCardPurchaser
import app.meep.zonecard2.BuyZoneCardProductUseCase
import app.meep.zonecard2.ZonePaymentMethodFinder

/**
 * paymentMethodToken is fixed for the ViewModel's lifetime and is sent with both the product
 * lookup and every purchase.
 */
class TopUpCreditCardViewModel(
    private val paymentMethodToken: String,
    private val getZoneCardProducts: ZoneCardPurchaser,
    private val getZonePaymentMethodByTypeUseCase: ZonePaymentMethodFinder,
    private val doTopUpUseCase: BuyZoneCardProductUseCase
) : BaseViewModel<TopUpCreditCardState, TopUpCreditCardViewModel.Command>(
    TopUpCreditCardState.Loading

) {
    /**
     * Empty until the first successful product load, and still empty if that load fails.
     */
    private val _products = MutableStateFlow<List<ZoneCardProduct>>(listOf())
    val products = _products.asStateFlow()

    /**
     * Replaced as a whole by each successful lookup; a failed lookup keeps the previous list.
     */
    private val _paymentMethod = MutableStateFlow<List<PaymentMethod>>(listOf())
    val paymentMethod = _paymentMethod.asStateFlow()

    /**
     * Each call launches its own coroutine, so the two loads may finish in either order. Only the
     * product load moves the state between Loading and Idle.
     */
    init {
        getAmounts()
        getZonePaymentMethodByType()
    }

    /**
     * Requests products with ZoneCardProductType.NONE. Success and Failure both end in Idle; any
     * other Resource case leaves the state at Loading.
     */
    private fun getAmounts() {
        viewModelScope.launch {
            updateState { TopUpCreditCardState.Loading }
            getZoneCardProducts.purchase(paymentMethodToken, ZoneCardProductType.NONE).let { result ->
                when (result) {
                    is Resource.Success -> {
                        updateState { TopUpCreditCardState.Idle }
                        // Only products without an image are listed
                        _products.update { list -> result.data.filter { renriNexProduct -> renriNexProduct.imageUrl.isNullOrEmpty() }}
                    }
                    is Resource.Failure -> {
                        updateState { TopUpCreditCardState.Idle }
                        emitCommand(Command.Error(result.error))
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * otherAmount is passed to the purchase together with the chosen product. Each call starts a
     * new coroutine, so repeated taps can run purchases at the same time.
     */
    fun doTopUp(paymentMethod: PaymentMethod, product: ZoneCardProduct,otherAmount:Price) {
        viewModelScope.launch {
            updateState { TopUpCreditCardState.Loading }
            // The use case takes its arguments in a different order from this method's parameters:
            // method, token, amount, product.
            doTopUpUseCase.buyZoneCardProduct(paymentMethod, paymentMethodToken,otherAmount,product).let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        updateState { TopUpCreditCardState.Idle }
                        // isRenrinex is true only when the payment method type value is exactly
                        // "TALVORIA_CARD". money is the product's final price as text; if any step
                        // of that chain is null, toString() gives the string "null", never the
                        // empty default.
                        emitCommand(Command.Success(resource.data?.message, paymentMethod.paymentMethodType.value == "TALVORIA_CARD",product?.finalPrice?.price?.value.toString()))
                    }
                    is Resource.Failure -> {
                        updateState { TopUpCreditCardState.Idle }
                        // Failure carries the same card flag and price text as Success, computed
                        // the same way.
                        emitCommand(Command.Error(resource.error, paymentMethod.paymentMethodType.value == "TALVORIA_CARD",product?.finalPrice?.price?.value.toString()))
                    }
                    else -> Unit
                }
            }
        }

    }

    /**
     * Public, so it can be called again to refresh the list after creation.
     */
    fun getZonePaymentMethodByType() {
        viewModelScope.launch {
            // Only credit card payment methods are requested. A failure leaves the list empty and
            // shows the error.
            getZonePaymentMethodByTypeUseCase.findByType(ZonePaymentMethod.Type.CreditCard).let { resource ->
                when (resource) {
                    is Resource.Success ->
                        _paymentMethod.update { resource.data.paymentMethods }
                    is Resource.Failure -> emitCommand(Command.Error(resource.error))
                    else -> Unit
                }
            }
        }
    }

    /**
     * Commands are one-time events sent through emitCommand, kept apart from the screen state.
     */
    sealed class Command {
        /**
         * isRenrinex and money have defaults, so a Command can be built from the message or error
         * alone.
         */
        data class Success(val message: String?,val isRenrinex: Boolean = false,val money:String="") : Command()
        data class Error(val error: app.meep.domain.common.state.Error,val isRenrinex: Boolean = false,val money:String="") : Command()
    }
}
