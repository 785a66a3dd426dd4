/*
 * Immutable snapshot of the filters screen. FetchTemplatesAction replaces only
 * itineraryRouteTemplates through copy and leaves the other fields unchanged.
 */
package app.search.filters

import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.itinerary.ItineraryRouteTemplate

data class SearchFiltersState(
    val isLoading: Boolean,
    val filtersChanged: Boolean,
    val transportFilters :Set<TransportType>,
    val filtersApplied: SearchFiltersApplied,
    val itineraryRouteTemplates: Set<ItineraryRouteTemplate>,
)
