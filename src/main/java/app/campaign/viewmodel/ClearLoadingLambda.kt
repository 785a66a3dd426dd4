/*
 * Clears the view model's transport-filter loading flag when run as an extension on any flow
 * collector.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ClearLoadingLambda(
    private val viewModel: ResourceViewModel,
) {
    suspend operator fun FlowCollector<*>.invoke() {
        viewModel.setLoadingTransportFilters(false)
    }
}
