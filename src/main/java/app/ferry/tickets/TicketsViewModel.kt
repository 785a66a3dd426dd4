/*
 * Holds the purchased tickets state, starting at PurchaseState.Default(), and launches
 * LoadTicketsCoroutine on ioCoroutineScope once, when the view model is created.
 */
package app.ferry.tickets

import kotlinx.coroutines.launch
import ferry.LoadFerryTicketsUseCase
import viewmodel.BaseViewModel

internal class TicketsViewModel(
    val ticketsUseCase: LoadFerryTicketsUseCase
) : BaseViewModel<PurchaseState, Unit>(PurchaseState.Default()) {

    init {
        ioCoroutineScope.launch(block = LoadTicketsCoroutine(this))
    }
}
