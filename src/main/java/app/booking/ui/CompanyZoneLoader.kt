/*
 * Loads the company zone for the navigator's zone id and publishes it to the view model. A
 * successful result stores the zone and its operation-area overlays. The map's default center is
 * set only when no search information was supplied. Loading and failure results leave the view
 * model untouched.
 */
package app.booking.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.search.SearchInformation
import map.ItineraryService

class CompanyZoneLoader(
    private val companyZoneViewModel: ItineraryViewModel,
    private val searchInformation: SearchInformation?,
) {
    suspend fun load() {
        val zoneId = companyZoneViewModel.navigator.zoneId
        val fetchResult = companyZoneViewModel.placeRepository.resolveZone(zoneId)

        when (fetchResult) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                val companyZone = fetchResult.data
                val polygons = ItineraryService.buildOperationAreaOverlays(companyZone.operationAreas)
                companyZoneViewModel.companyZone = companyZone

                // When a search is already present, the existing center is kept and only the
                // polygons are replaced. copy leaves every other state field as it was.
                if (searchInformation == null) {
                    val defaultCenter = companyZoneViewModel.favoritesRepository.calculateCenter(companyZone.operationAreas)
                    companyZoneViewModel.updateState {
                        it.copy(
                            defaultCenter = defaultCenter,
                            polygons = polygons
                        )
                    }
                } else {
                    companyZoneViewModel.updateState {
                        it.copy(polygons = polygons)
                    }
                }
            }
            is Resource.Failure -> Unit
        }
    }
}
