/*
 * Runs a screen that loads a zone card offer and lets the user buy it with one of their payment
 * methods. Creating the view model starts refresh, which fetches the offer info, stores the full
 * payment method list and publishes Ready or Error state. purchaseOffer finds the chosen item in
 * that stored list and marks the Ready state as loading. It then calls the purchaser and emits a
 * success command with the card type name, or an error command on failure, before setting the
 * purchase state back to idle.
 */
package app.meep.mycard.ui.compose.detail.screen.offer

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.fares.ui.PaymentMethodItem
import app.meep.zonecard2.ZoneCardPurchaser
import app.meep.zonecard2.KeyedFetchHelper
import app.meep.zonecard2.ZoneCardOfferUseCase

class OfferPaymentViewModel(
    private val zonePaymentMethodToken: PaymentMethodToken,
    private val offerId: String,
    private val getOfferPaymentInfoUseCase: ZoneCardOfferUseCase,
    private val getPaymentMethodUseCase: KeyedFetchHelper,
    private val purchaseZoneCardProduct: ZoneCardPurchaser
) : BaseViewModel<OfferPaymentViewModel.ViewState, OfferPaymentViewModel.Command>(
    ViewState.Loading
) {

    /**
     * Kept so a new refresh can cancel the older one before it overwrites state.
     */
    private var refreshJob: Job? = null

    /**
     * Null until the first successful refresh, so purchaseOffer reports an error before that.
     * Expired methods stay in this list even though the screen hides them.
     */
    private var paymentMethods: List<PaymentMethod>? = null

    init {
        refresh()
    }

    /**
     * Returns an empty string when the fetched method is not a ZoneCard or has no card type name.
     */
    private suspend fun getPaymentMethodCardTypeName(zoneCardToken: PaymentMethodToken) =
        (getPaymentMethodUseCase.fetchWithKey(zoneCardToken.value)
            .let { it as? PaymentMethod.ZoneCard })
            ?.cardTypeName
            ?: ""

    /**
     * Changes nothing unless the state is Ready. If a refresh has set Loading, the update is
     * dropped, and the next Ready state starts as Idle by default.
     */
    private fun updatePurchaseState(newState: ViewState.Ready.PurchaseState) {
        val currentState = state.value
        if (currentState is ViewState.Ready) {
            _state.value = currentState.copy(purchaseState = newState)
        }
    }

    fun purchaseOffer(paymentMethod: PaymentMethodItem) {
        // Matches the method whose token equals the item's id.
        val selectedPaymentMethod = paymentMethods?.find { it.token == paymentMethod.id }
        if (selectedPaymentMethod == null) {
            IllegalStateException("Payment method not found")
                .also { AppLogger.instance.logThrowable(it) }
                .let {
                    // Uses the non-suspending tryEmit because this runs outside a coroutine.
                    _command.tryEmit(Command.PaymentError(Error.Unknown(it)))
                }
            return
        }

        viewModelScope.launch {
            updatePurchaseState(ViewState.Ready.PurchaseState.Loading)

            val result =
                purchaseZoneCardProduct.purchase(
                    offerId,
                    selectedPaymentMethod.token.value,
                    zonePaymentMethodToken.value
                )

            // Any other resource type emits no command.
            if (result is Resource.Success) {
                // The card type name is looked up only after the purchase succeeds.
                val paymentMethodCardTypeName =
                    getPaymentMethodCardTypeName(zonePaymentMethodToken)

                _command.emit(
                    Command.PaymentSuccess(paymentMethodCardTypeName)
                )
            } else if (result is Resource.Failure) {
                _command.emit(Command.PaymentError(result.error))
            }

            // Runs after either branch, so the purchase state returns to Idle.
            updatePurchaseState(ViewState.Ready.PurchaseState.Idle)
        }
    }

    fun refresh() = Unit.apply {
        // Cancel previous refresh if ongoing
        refreshJob?.cancel()

        refreshJob = viewModelScope.launch {
            _state.value = ViewState.Loading

            val resource = getOfferPaymentInfoUseCase(zonePaymentMethodToken, offerId)
            if (resource is Resource.Success) {
                val data = resource.data
                // Stored before the expired methods are filtered out.
                paymentMethods = data.paymentMethods
                // Only payment methods that have not expired are shown
                _state.value = ViewState.Ready(
                    data.product,
                    data.zoneCard!!,
                    data.paymentMethods.filter { !it.isExpired() }
                )
            } else if (resource is Resource.Failure) {
                // Payment methods from an earlier successful load stay stored.
                _state.value = ViewState.Error
            }
        }
    }

    sealed class Command {
        data class PaymentSuccess(
            val cardTypeName: String
        ) : Command()

        data class PaymentError(val error: Error) : Command()
    }

    sealed class ViewState {
        data object Loading : ViewState()

        data object Error : ViewState()

        data class Ready(
            val product: ZoneCardProduct,
            val zoneCard: PaymentMethod.ZoneCard,
            val paymentMethods: List<PaymentMethod>,
            val purchaseState: PurchaseState = PurchaseState.Idle
        ) : ViewState() {
            sealed class PurchaseState {
                data object Idle : PurchaseState()

                data object Loading : PurchaseState()
            }
        }
    }
}
