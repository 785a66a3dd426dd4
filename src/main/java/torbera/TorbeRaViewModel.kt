package torbera

import app.tracking.events.CardEntryStore
import viewmodel.BaseViewModel
import app.meep.zonecard2.ZoneCardPaymentHolder

/**
 * Holds the card number and zone token used by SubmitTorbeRaCoroutine when calling
 * addPaymentMethod.
 */
class TorbeRaViewModel(
    val zonePaymentMethodToken: String,
    val cardNumber: String,
    val navigator: CardEntryStore,
    val paymentRepository: ZoneCardPaymentHolder
) :
    BaseViewModel<AddTorbeRaFormState, TorbeRaEvent>(initialState = AddTorbeRaFormState())
