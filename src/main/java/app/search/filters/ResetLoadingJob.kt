/*
 * Turns the view model's loading flag off; the collector passed in is not used.
 */
package app.search.filters

import kotlinx.coroutines.flow.FlowCollector

class ResetLoadingJob(private val viewModel: SearchFiltersViewModel) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel.setLoading(false)
    }
}
