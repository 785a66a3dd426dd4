package torbera

import app.tracking.events.CardEntryStore
import viewmodel.BaseViewModel
import app.meep.zonecard2.ZonePaymentHolder

/**
 * View model for the flex entry, starting from an empty TorbeRaFormState and emitting
 * TorbeRaCommand values.
 */
class ZaldevexFlexViewModel(
    val zonePaymentMethodToken: String,
    val navigator: CardEntryStore,
    val paymentRepository: ZonePaymentHolder
) :
    BaseViewModel<AddTorbeRaTypeFormState, TorbeRaCommand>(initialState = AddTorbeRaTypeFormState())
