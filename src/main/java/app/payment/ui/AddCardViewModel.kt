/*
 * Runs the card-linking request and turns its result into screen state and one-shot commands.
 * linkZoneCard sets Loading, awaits the linker, then returns to Idle on both failure and success.
 * A failure emits an error command. A created card emits CardCreated, and a card needing a secret
 * code emits OpenWebView with its additional data. Other statuses, a Loading response, or a
 * success lacking the matching data emit nothing.
 */
package app.payment.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.CardAdditionalData
import app.meep.domain.models.paymentmethod.CardData
import app.meep.domain.models.paymentmethod.CardStatus
import app.meep.zonecard2.ZoneCardLinker
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AddCardViewModel(private val zoneCardLinker: ZoneCardLinker) :
    BaseViewModel<AddCardViewModel.State, AddCardViewModel.Command>(AddCardViewModel.State.Idle) {

    fun linkZoneCard(zonePaymentMethodToken: String, cardNumber: String) {
        viewModelScope.launch {
            // Loading is set before the suspending call, so the form reflects the pending request
            // while it runs.
            _state.value = State.Loading
            when (val response = zoneCardLinker.linkZoneCard(zonePaymentMethodToken, cardNumber)) {
                is Resource.Failure -> {
                    // State returns to Idle before the command is emitted, so the form is usable
                    // again when the error appears.
                    _state.value = State.Idle
                    emitCommand(Command.AddTalvoriaCardError(response.error))
                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    _state.value = State.Idle
                    val card = response.data
                    when (card.status) {
                        CardStatus.CREATED -> {
                            // A CREATED result with null cardData emits no command.
                            card.cardData?.let {
                                emitCommand(Command.CardCreated(it))
                            }
                        }
                        CardStatus.SECRET_CODE_REQUIRED -> {
                            // The card needs a secret code entered on a web page
                            card.additionalData?.let {
                                emitCommand(Command.OpenWebView(it))
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * State carries no data, so results reach the screen only through commands.
     */
    sealed class State {
        data object Idle : State()
        data object Loading : State()
    }

    sealed class Command {
        data class CardCreated(val cardData: CardData) : Command()
        data class OpenWebView(val cardInfo: CardAdditionalData) : Command()
        data class AddTalvoriaCardError(val error: Error) : Command()
    }
}
