/*
 * Collects the elvaNixId values of the given itineraries and fetches them on the company zone view
 * model's scope without waiting for the fetch to finish.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.itinerary.Itinerary
import kotlinx.coroutines.launch

internal suspend fun collectElvaNix(
        companyZoneListViewModel: CompanyZoneListViewModel,
        flowCompanyZone: List<Itinerary>,
    ) {
        val companyZoneIds = flowCompanyZone.flatMap { it.elvaNixId }
        // Duplicate ids are dropped, and an empty list still launches a fetch.
        companyZoneIds.toSet().let {
            companyZoneListViewModel.viewModelScope.launch {
                getCompanyZoneIds(companyZoneListViewModel, it.toList())
            }
        }
    }
