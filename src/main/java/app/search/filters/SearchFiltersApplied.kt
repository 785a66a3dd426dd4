/*
 * Holds the user's filter selection. Its defaults are the recommended result type, no transport
 * filters and green routes off, and they are also what a reset restores.
 */
package app.search.filters

import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.search.SearchResultType

data class SearchFiltersApplied(
    val preferredSearchResultType: SearchResultType = SearchResultType.RECOMMENDED,
    val transportFilters: List<TransportType> = emptyList(),
    val greenIntermodalRoutes: Boolean = false
)
