/*
 * Turns one-shot commands from the card detail screen into user feedback: success or error
 * snackbars on the shared host state, a clipboard copy, or the card-deleted callback. It is a
 * suspend function of a scope and a command, so callers run it from a coroutine, and it does not
 * use the scope argument. Two MutableState delegates hold shared state: the last product id
 * already announced, and the card name that goes into the purchase message.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.meep.R
import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks
import app.snackbar.SnackbarsHostState
import app.meep.format.ErrorMessageMapper.getErrorMessage as toMessage
import kotlinx.coroutines.CoroutineScope

internal class CardCommandHandler(
    private val screenWithToolbarState: SnackbarsHostState,
    private val context: Context,
    private val callbacks: CardDetailScreenCallbacks,
    private val cardTypeName: String,
    private val wifiMessage: String,
    private val lastProductPurchasedNotifiedDelegate: MutableState<String?>,
    private val cardNameDelegate: MutableState<String?>,
) : suspend (CoroutineScope, Command) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, command: Command) {
        // Error commands turn their error into text with getErrorMessage. The recharge error is
        // the exception and shows a fixed string. Any command not listed here falls into the empty
        // else branch and is ignored.
        when (command) {
            is Command.ShowZoneCardProductPurchasedSnackbar -> {
                val zoneCardProductId = command.zoneCardProductId
                // Only notify once per purchased product
                if (lastProductPurchasedNotifiedDelegate.value != zoneCardProductId) {
                    // The id is stored before the snackbar shows, so a repeat command with the
                    // same product id shows nothing, while a new id shows a snackbar again.
                    lastProductPurchasedNotifiedDelegate.value = zoneCardProductId
                    SnackbarsHostState.showSuccess(
                        context.getString(
                            R.string.travelerGoProductPurchasedSnackbarMessage,
                            cardNameDelegate.value,
                        ),
                        screenWithToolbarState,
                    )
                }
            }
            is Command.CardDeleteError -> SnackbarsHostState.showError(command.error.toMessage(context), screenWithToolbarState)
            is Command.CardCvvError -> SnackbarsHostState.showError(command.error.toMessage(context), screenWithToolbarState)
            is Command.CardDeleteSuccess -> callbacks.onCardDeletedSuccess()
            is Command.CardRechargeSuccess ->
                SnackbarsHostState.showSuccess(context.getString(R.string.card_detail_recharge_success_message, cardTypeName), screenWithToolbarState)
            is Command.CardRechargeError ->
                SnackbarsHostState.showError(context.getString(R.string.card_detail_details_error_load_card_error_title), screenWithToolbarState)
            is Command.ConnectWifiSuccess -> SnackbarsHostState.showSuccess(wifiMessage, screenWithToolbarState)
            is Command.ConnectWifiError -> SnackbarsHostState.showError(command.error.toMessage(context), screenWithToolbarState)
            is Command.CopyCardNumber -> {
                // The clip uses the card number as both its label and its text, and a confirmation
                // snackbar follows the copy.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(command.cardNumber, command.cardNumber))
                SnackbarsHostState.showSuccess(context.getString(R.string.card_detail_overview_card_number_copied_message), screenWithToolbarState)
            }
            else -> {}
        }
    }
}
