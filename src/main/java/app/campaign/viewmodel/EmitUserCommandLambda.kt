/*
 * Loads reservations for the current user when that user and their id are both non-null, then
 * emits navigation to transactions history with the given args.
 */
package app.campaign.viewmodel

import app.payment.card.TransactionsHistoryScreenArgs
import kotlinx.coroutines.CoroutineScope

class EmitUserCommandLambda(
    private val viewModel: ResourceViewModel,
    private val input: TransactionsHistoryScreenArgs,
) {
    suspend operator fun CoroutineScope.invoke() {
        val user = viewModel.mapSource.zoneRepository.currentUser()
        val id = user?.id
        // When there is no user or id, the reload is skipped but navigation is still emitted.
        if (user != null && id != null) {
            viewModel.mapSource.reservations.loadReservations(id)
        }
        viewModel.emitCommand(Command.NavigateToTransactionsHistory(
            input
        ))
    }
}
