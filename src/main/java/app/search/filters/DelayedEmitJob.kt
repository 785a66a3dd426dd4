/*
 * Emits a single Unit into the view model's event flow, first waiting five seconds when delay is
 * true.
 */
package app.search.filters

import kotlinx.coroutines.CoroutineScope

class DelayedEmitJob(
    private val delay: Boolean,
    private val viewModel: SearchFiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (delay) {
            true -> kotlinx.coroutines.delay(5_000L)
            else -> {}
        }
        viewModel.eventFlow.emit(Unit)
    }
}
