/*
 * Applies a transport filter resource to view model state. A success with a non-empty set stores
 * the filters and clears loading in one update.
 */
package app.campaign.viewmodel

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType

class TransportResourceHandler(
    private val viewModel: ResourceViewModel,
) {
    suspend operator fun invoke(response: Resource<*, *>) {
        val isLoading = response is Resource.Loading
        if (response is Resource.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val data = response.data as Set<TransportType>
            // An empty set keeps the loading flag on instead of storing no filters.
            if (data.isNotEmpty()) {
                viewModel.updateState { state ->
                    state.copy(transportFilters = data, isLoadingTransportFilters = false)
                }
            } else {
                viewModel.setLoadingTransportFilters(true)
            }
        } else if (response is Resource.Failure) {
            val error = response.error
            viewModel.setLoadingTransportFilters(false)
        }
    }
}
