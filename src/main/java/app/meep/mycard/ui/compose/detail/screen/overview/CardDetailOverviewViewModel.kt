/*
 * Drives the card detail overview screen, holding a ViewState that starts as Loading and sending
 * one-off Commands through BaseViewModel. Only refresh() creates CardReady or CardError, from the
 * card info flow. The CVV and delete helpers only patch sub-states inside CardReady, so their
 * calls change no state before a refresh succeeds. Events from the recharge bus become commands
 * for as long as viewModelScope lives, while the other work runs on ioCoroutineScope.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState.CardError
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState.CardReady
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState.CardReady.CvvState
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState.CardReady.DeleteState
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState.Loading
import app.settings.AppConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.meep.usecase.StoreHolder
import app.meep.usecase.UserLookup
import app.meep.zonecard2.RechargeEvent
import app.meep.zonecard2.RechargeEventBus
import viewmodel.BaseViewModel
import app.meep.zonecard2.ZoneCardRepository

class CardDetailOverviewViewModel(
    private val token: String,
    private val zonePaymentMethodType: String,
    private val deletePaymentMethodUseCase: UserLookup,
    private val getZoneCardInfoUseCase: ZoneCardRepository,
    private val sendCVVUseCase: StoreHolder,
    private val zoneCardProductPurchaseCommandMediator: RechargeEventBus,
    private val appConfiguration: AppConfiguration
) : BaseViewModel<ViewState, Command>(initialState = Loading) {
    /**
     * Holds the running refresh collection so the next refresh() can cancel it; it is null until
     * the first refresh.
     */
    private var refreshJob: Job? = null

    init {
        viewModelScope.launch {
            // Each bus event maps to exactly one command, and a purchase passes its product id as
            // the snackbar message id.
            zoneCardProductPurchaseCommandMediator.getEvents().collect {
                emitCommand(
                    when (it) {
                        is RechargeEvent.PurchaseEvent -> Command.ShowZoneCardProductPurchasedSnackbar(
                            snackBarMessageId = it.zoneCardProduct.id
                        )
                        is RechargeEvent.RechargeSuccessEvent -> Command.CardRechargeSuccess
                        is RechargeEvent.RechargeErrorEvent -> Command.CardRechargeError
                    }
                )
            }
        }
    }

    /**
     * Does nothing unless the current state is CardReady, so CVV progress never replaces Loading
     * or CardError.
     */
    private fun updateCvvState(cvvState: CvvState) {
        (currentState as? CardReady)?.let { cardReady -> updateState { cardReady.copy(cvvState = cvvState) } }
    }

    private fun updateDeleteState(deleteState: DeleteState) {
        (currentState as? CardReady)?.let { cardReady -> updateState { cardReady.copy(deleteState = deleteState) } }
    }

    fun connectWifi() {
        emitCommand(Command.ConnectWifiSuccess)
    }

    fun copyCardNumber() {
        (currentState as? CardReady)?.let {
            // When no card is loaded, no command is sent.
            emitCommand(Command.CopyCardNumber(cardNumber = it.zoneCard.cardNumber))
        }
    }

    fun deleteZoneCard() {
        ioCoroutineScope.launch {
            // The call yields one Resource. A Loading result marks the delete as in progress, and
            // any other result sets it back to Idle before the outcome command goes out.
            deletePaymentMethodUseCase.lookupUser(token).apply {
                when (this) {
                    is Resource.Loading -> updateDeleteState(DeleteState.Loading)
                    else -> updateDeleteState(DeleteState.Idle)
                }

                when (this) {
                    is Resource.Success -> emitCommand(Command.CardDeleteSuccess)
                    is Resource.Failure -> emitCommand(Command.CardDeleteError(error))
                    else -> Unit
                }
            }
        }
    }

    fun isWifiPremium(): Boolean = false

    fun refresh() {
        // Cancelling first stops an older collection from emitting states after the new Loading.
        refreshJob?.cancel()
        refreshJob = ioCoroutineScope.launch {
            emitState(Loading)
            getZoneCardInfoUseCase(token, zonePaymentMethodType)
                .collect {
                    // Offers that are not a Success count as no products, so a Loading offers
                    // resource gives an empty list rather than keeping the earlier products.
                    val zoneCardProducts = (it.offersResource as? Resource.Success)?.data ?: emptyList()
                    val transactionsState = it.transactionsResource.toTransactionsState()

                    val isLoading = it.zoneCardResource is Resource.Loading
                    // A Loading card resource leaves the state as it is, so the screen keeps
                    // Loading or the last CardReady until the card resolves.
                    when (val zoneCardResource = it.zoneCardResource) {
                        is Resource.Failure -> emitState(CardError)
                        is Resource.Success -> {
                            val paymentMethod = zoneCardResource.data

                            emitState(
                                CardReady(
                                    zoneCard = paymentMethod,
                                    updatedZoneCardProducts = zoneCardProducts.filter { it.imageUrl != null },
                                    previouslyZoneCardProducts = paymentMethod.productsPurchased.filterNot {
                                        // Purchased products with a blank imageUrlValid are
                                        // dropped, while offers above are kept only when imageUrl
                                        // is non-null.
                                        it.imageUrlValid.isBlank()
                                    },
                                    transactionsState = transactionsState
                                )
                            )
                        }
                        else -> Unit
                    }
                }
        }
    }

    fun sendCvv(zonePaymentMethodToken: String) {
        ioCoroutineScope.launch {
            val fetchCvvFlow = sendCVVUseCase(zonePaymentMethodToken)
            // Read once before collecting, so a failure restores the state from when sendCvv was
            // called, not the Loading set along the way.
            val previousCvvState = (currentState as? CardReady)?.cvvState

            fetchCvvFlow.collect {
                // Loading and Success change CvvState; a failure restores the state from before
                // the request and reports through a command.
                if (it is Resource.Loading) updateCvvState(CvvState.Loading)
                when (it) {
                    is Resource.Success -> updateCvvState(CvvState.Waiting)
                    is Resource.Failure -> {
                        // If the state was not CardReady at call time, there is nothing to restore
                        // and only the error command is sent.
                        previousCvvState?.let { state -> updateCvvState(state) }
                        emitCommand(Command.CardCvvError(it.error))
                    }
                    else -> Unit
                }
            }
        }
    }
}
