/*
 * Holds the card-link state, starting at Idle, and loads it once on the IO scope as soon as the
 * view model is created.
 */
package app.provisioning.ui

import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.meep.zonecard2.ZonePaymentMethodFinder

class CardLinkViewModel(
    val cardRepository: ZonePaymentMethodFinder
) : BaseViewModel<CardLinkState, CardLinkCommand>(CardLinkState.Idle) {

    init {
        ioCoroutineScope.launch { LoadCardStateStep(this@CardLinkViewModel).run() }
    }
}
