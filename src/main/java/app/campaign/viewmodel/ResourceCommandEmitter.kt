/*
 * Maps a resource result to a view model command: only Success emits one, while Loading and
 * Failure emit nothing.
 */
package app.campaign.viewmodel

import app.meep.domain.common.state.Resource
import app.payment.card.TransactionsHistoryScreenArgs

class ResourceCommandEmitter(private val viewModel: ResourceViewModel) {
    suspend operator fun invoke(result: Resource<*, *>) {
        when (result) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // The cast throws if the success data is not TransactionsHistoryScreenArgs.
                viewModel.emitCommand(ZonesAction.ShowRateMyJourneyPrompt(result.data as TransactionsHistoryScreenArgs))
            }
            is Resource.Failure -> {
                val error = result.error
            }
        }
    }
}
