/*
 * Builds a state transform that keeps only the transport types that pass isSearchFilter and clears
 * the loading flag.
 */
package app.search.filters

import app.meep.domain.models.companyZone.TransportType

internal class SearchFilterUpdater(private val transportTypes: Set<TransportType>) : (SearchFiltersState) -> SearchFiltersState {
    override fun invoke(state: SearchFiltersState): SearchFiltersState {
        // A linked set keeps the input's iteration order.
        val filterTransportTypes = transportTypes.filterTo(linkedSetOf()) { it.isSearchFilter() }
        return state.copy(
            isLoading = false,
            transportFilters = filterTransportTypes
        )
    }
}
