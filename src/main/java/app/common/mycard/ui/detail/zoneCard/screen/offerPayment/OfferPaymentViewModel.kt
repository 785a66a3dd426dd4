/*
 * Drives a screen that loads one zone-card offer and buys it with a chosen payment method.
 * Construction calls refresh, which fetches the product, zone card and payment methods, keeps the
 * full method list and publishes a Ready state. purchaseOffer resolves the selection against that
 * stored list, flags Ready as purchasing, runs the purchase and reports the outcome as a one-shot
 * command.
 */
package app.common.mycard.ui.detail.zoneCard.screen.offerPayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import df.PurchaseZoneCardProduct
import hf.GetPaymentMethodUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ya.PaymentMethodSelection
import yd.LoggerHolder

class OfferPaymentViewModel(
    private val zonePaymentMethodToken: String,
    private val offerId: String,
    private val getOfferPaymentInfo: GetOfferPaymentInfo,
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase,
    private val purchaseZoneCardProduct: PurchaseZoneCardProduct,
) : ViewModel() {

    /**
     * Unfiltered list from the last successful refresh; while it is still null, every purchase
     * ends in the "not found" error.
     */
    private var paymentMethods: List<PaymentMethod>? = null

    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _state

    /**
     * No replay, so events emitted while nothing collects are not delivered later.
     */
    private val _command = MutableSharedFlow<Command>()
    val command: SharedFlow<Command> = _command.asSharedFlow()

    /**
     * Lets refresh cancel an in-flight load so an older response cannot overwrite a newer one.
     */
    private var refreshJob: Job? = null

    init {
        refresh()
    }

    /**
     * Returns an empty string when the token does not resolve to a ZoneCard.
     */
    private suspend fun getPaymentMethodCardTypeName(zoneCardToken: String): String {
        val paymentMethod = getPaymentMethodUseCase(zoneCardToken)

        return (paymentMethod as? PaymentMethod.ZoneCard)?.cardTypeName ?: ""
    }

    /**
     * Does nothing unless the current state is Ready, so a purchase flag set during Loading or
     * Error is dropped.
     */
    private fun updatePurchaseState(state: ViewState.Ready.PurchaseState) {
        (viewState.value as? ViewState.Ready)?.let { newState ->
            _state.value = newState.copy(purchaseState = state)
        }
    }

    fun purchaseOffer(paymentMethod: PaymentMethodSelection) {
        // Matches by token against the unfiltered list, not the unexpired subset shown in Ready.
        val selectedPm = paymentMethods?.firstOrNull { it.token == paymentMethod.token }
        if (selectedPm == null) {
            val exception = IllegalStateException("Payment method not found")
            LoggerHolder.logger?.recordException(exception)
            _command.tryEmit(Command.PaymentError(Error.Unknown(exception)))
            return
        }

        viewModelScope.launch {
            updatePurchaseState(ViewState.Ready.PurchaseState.Loading)
            // A Loading result emits nothing, but the state still returns to Idle below.
            when (val resource = purchaseZoneCardProduct(offerId, selectedPm, zonePaymentMethodToken)) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    _command.emit(
                        Command.PaymentSuccess(
                            cardTypeName = getPaymentMethodCardTypeName(zonePaymentMethodToken)
                        )
                    )
                }

                is Resource.Failure -> {
                    _command.emit(Command.PaymentError(resource.error))
                }
            }
            // Runs after both success and failure so the purchase flag is always cleared once the
            // call returns.
            updatePurchaseState(ViewState.Ready.PurchaseState.Idle)
        }
    }

    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Replaces any Ready state, discarding its purchaseState, until the new result
            // arrives.
            _state.value = ViewState.Loading
            when (val resource = getOfferPaymentInfo(zonePaymentMethodToken, offerId)) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    paymentMethods = resource.data.paymentMethods
                    // The shown list keeps only unexpired methods, while paymentMethods above
                    // keeps all of them.
                    _state.value = ViewState.Ready(
                        product = resource.data.product,
                        zoneCard = resource.data.zoneCard,
                        paymentMethods = resource.data.paymentMethods.filter { !it.isExpired() }
                    )
                }

                is Resource.Failure -> _state.value = ViewState.Error
            }
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Ready(
            val product: ZoneCardProduct,
            val zoneCard: PaymentMethod.ZoneCard,
            val paymentMethods: List<PaymentMethod>,
            val purchaseState: PurchaseState = PurchaseState.Idle
        ) : ViewState() {
            sealed class PurchaseState {
                object Idle : PurchaseState()
                object Loading : PurchaseState()
            }
        }

        object Error : ViewState()
    }

    sealed class Command {
        data class PaymentError(val error: Error) : Command()

        data class PaymentSuccess(
            val cardTypeName: String
        ) : Command()
    }
}
