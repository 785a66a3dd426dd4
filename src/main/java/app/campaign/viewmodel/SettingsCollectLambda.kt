/*
 * Emits into the given collector every value of the visible transport types flow for the observed
 * session. flatMapLatest cancels the inner flow and restarts it whenever a new session arrives.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import zones2.VisibleTransportTypes

class SettingsCollectLambda(
    private val viewModel: ResourceViewModel,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Unit>, unit: Unit) {
        flowCollector.emitAll(
            viewModel.notifier.session.observeSession(true)
                .flatMapLatest { session ->
                    VisibleTransportTypes(viewModel.notifier).invoke(session)
                }
        )
    }
}
