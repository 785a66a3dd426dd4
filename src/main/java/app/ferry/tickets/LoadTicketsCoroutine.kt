/*
 * Loads ferry tickets for TicketsViewModel. It first marks the state as loading, then awaits the
 * use case and turns the returned Resource into the next state.
 */
package app.ferry.tickets

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.CoroutineScope

internal class LoadTicketsCoroutine(
    private val viewModel: TicketsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before the request so the list shows loading while any earlier tickets stay
        // visible. From Error or any other non-Default state, it resets to
        // PurchaseState.Default().
        viewModel.updateState(PurchasedTicketsReducer)
        val resource = viewModel.ticketsUseCase.loadFerryTickets()
        when (resource) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // Success replaces the list with resource.data and clears the loading flag.
                // Failure switches to Error, which the screen shows as an empty, non-loading list.
                viewModel.emitState(PurchaseState.Default(isLoading = false, purchasedTickets = resource.data))
            }
            is Resource.Failure -> {
                val error = resource.error
                viewModel.emitState(PurchaseState.Error)
            }
        }
    }

    // Keeps the already loaded tickets and marks the state as loading
    internal object PurchasedTicketsReducer : (PurchaseState) -> PurchaseState {
        override fun invoke(state: PurchaseState): PurchaseState {
            val loadedState: PurchaseState.Default? = state as? PurchaseState.Default
            return if (loadedState != null) {
                PurchaseState.Default(isLoading = true, purchasedTickets = loadedState.purchasedTickets)
            } else {
                PurchaseState.Default()
            }
        }
    }
}
