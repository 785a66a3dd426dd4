/*
 * Models the card detail overview: ViewState is what the screen renders, Command carries one-off
 * events, and showOnHost runs one Command through CardCommandHandler on a snackbar host. CardReady
 * nests its own TransactionsState, CvvState and DeleteState, so the transactions, the CVV request
 * and deletion each progress on their own while the card stays shown. showOnHost wraps the last
 * notified product in Compose state for the handler and reports it back only if the handler
 * changed it.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.meep.domain.common.state.Error
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.coroutineScope

/**
 * The card detail overview's state, written from its callers (CardDetailOverviewViewModel, CardDetailOverview): loading, the
 * card's load failed, or the card with its offers, purchased add-ons, last transactions and the CVV and delete progress.
 */
sealed interface ViewState {
    data object Loading : ViewState

    data object CardError : ViewState

    data class CardReady(
        val zoneCard: PaymentMethod.ZoneCard,
        val updatedZoneCardProducts: List<ZoneCardProduct>,
        val previouslyZoneCardProducts: List<ZoneCardPurchasedProduct>,
        val transactionsState: TransactionsState,
        val cvvState: CvvState = CvvState.Idle,
        val deleteState: DeleteState = DeleteState.Idle,
    ) : ViewState {
        /**
         * addOns and offers are read-only aliases over the two product lists, with no copying or
         * filtering.
         */
        val addOns: List<ZoneCardPurchasedProduct> get() = previouslyZoneCardProducts
        val offers: List<ZoneCardProduct> get() = updatedZoneCardProducts

        sealed interface TransactionsState {
            /**
             * Only Success carries data; Error and Loading give an empty list, so callers can read
             * transactions in any state.
             */
            val transactions: List<Transaction> get() = (this as? Success)?.data.orEmpty()
            val isLoading: Boolean get() = this == Loading
            /**
             * Inside this interface, Error and Loading resolve to its own nested objects, not to
             * the imported domain Error or to ViewState.Loading.
             */
            val isError: Boolean get() = this == Error

            data class Success(val data: List<Transaction>) : TransactionsState
            data object Error : TransactionsState
            data object Loading : TransactionsState
        }

        enum class CvvState { Idle, Loading, Waiting }

        enum class DeleteState { Idle, Loading }
    }
}

/** The overview's one-off commands, as CardDetailOverviewViewModel emits them and CardCommandHandler shows them. */
sealed interface Command {
    data class ShowZoneCardProductPurchasedSnackbar(val snackBarMessageId: ZoneCardProductId) : Command {
        /**
         * Exposes the raw String held by snackBarMessageId.
         */
        val zoneCardProductId: String get() = snackBarMessageId.value
    }
    data object CardRechargeSuccess : Command
    data object CardRechargeError : Command
    data object ConnectWifiSuccess : Command
    data class ConnectWifiError(val error: Error) : Command
    data class CopyCardNumber(val cardNumber: String) : Command
    data object CardDeleteSuccess : Command
    data class CardDeleteError(val error: Error) : Command
    data class CardCvvError(val error: Error) : Command
}

/** Shows a command on the screen's snackbar host through CardCommandHandler, keeping the last purchase notified. */
internal suspend fun Command.showOnHost(
    screenWithToolbarState: SnackbarsHostState,
    context: Context,
    callbacks: CardDetailScreenCallbacks,
    cardTypeName: String,
    wifiMessage: String,
    lastProductPurchasedNotified: String,
    onProductPurchasedNotified: (String) -> Unit,
    cardName: String,
) {
    // Held in Compose state so the handler can update the last notified product; it starts at the
    // caller's value.
    val last = mutableStateOf<String?>(lastProductPurchasedNotified)
    // coroutineScope returns only after every coroutine the handler launches on this scope has
    // finished, so the check after it reads the handler's final value.
    coroutineScope {
        CardCommandHandler(screenWithToolbarState, context, callbacks, cardTypeName, wifiMessage, last, mutableStateOf(cardName))
            .invoke(this, this@showOnHost)
    }
    // Calls back only on a change: with "a" passed in and the handler setting "b",
    // onProductPurchasedNotified gets "b"; if the value is unchanged or null, there is no call.
    last.value?.takeIf { it != lastProductPurchasedNotified }?.let(onProductPurchasedNotified)
}
