/*
 * Turns a transport-type lookup result into view model changes. Loading results are ignored. A
 * non-empty success replaces the transport filters and clears loading. A failure or an empty
 * success only changes the loading flag.
 */
package app.search.filters

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType

internal class FilterResultCollector(private val viewModel: SearchFiltersViewModel) : suspend (Resource<Error, Set<TransportType>>) -> Unit {
    override suspend fun invoke(result: Resource<Error, Set<TransportType>>) {
        when (result is Resource.Loading) {
            true -> {}
            false -> {
                when (result) {
                    is Resource.Success -> {
                        val transportTypes = result.data
                        // An empty success turns loading on rather than off, and no filter update
                        // is made, so the earlier transport filters stay in the state.
                        if (transportTypes.isNotEmpty()) {
                            viewModel.updateState(
                                SearchFilterUpdater(transportTypes)
                            )
                        } else {
                            viewModel.setLoading(true)
                        }
                    }
                    is Resource.Failure -> {
                        val error = result.error
                        viewModel.setLoading(false)
                    }
                    else -> {}
                }
            }
        }
    }
}
