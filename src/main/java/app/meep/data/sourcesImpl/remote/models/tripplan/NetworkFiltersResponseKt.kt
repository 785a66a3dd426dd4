/*
 * Builds ElvaNixWithItineraryRouteTemplates for zoneId, treating a null elvaNix or template list
 * as empty.
 */
@file:JvmName("NetworkFiltersResponseKt")

package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.companyZone.ElvaNixWithItineraryRouteTemplates
import app.meep.domain.models.itinerary.ItineraryRouteTemplate

internal fun NetworkFiltersResponse.toElvaNixWithItineraryRouteTemplates(zoneId: String) =
    ElvaNixWithItineraryRouteTemplates(
        elvaNix = elvaNix?.map { it.toCompanyZone(zoneId) } ?: emptyList(),
        itineraryRouteTemplates = additionalItinerarySearchTemplates
            .orEmpty()
            .mapTo(mutableSetOf()) { ItineraryRouteTemplate.find(it) },
    )
