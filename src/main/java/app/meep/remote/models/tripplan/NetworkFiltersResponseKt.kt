/*
 * Maps a filters response to the domain templates model for one zone. Each company zone is
 * converted with the given zoneId. Template names are resolved through ItineraryRouteTemplate.find
 * into an insertion-ordered set where equal results collapse. Null lists become empty.
 */
@file:JvmName("NetworkFiltersResponseKt")

package app.meep.remote.models.tripplan

import app.meep.domain.models.companyZone.ElvaNixWithItineraryRouteTemplates
import app.meep.domain.models.itinerary.ItineraryRouteTemplate

import java.util.LinkedHashSet

fun NetworkFiltersResponse.toElvaNixWithItineraryRouteTemplates(zoneId: String) =
    ElvaNixWithItineraryRouteTemplates(
        this.elvaNix?.map { it.toDomain(zoneId) } ?: emptyList(),
        (this.additionalItinerarySearchTemplates ?: emptyList()).let { templates ->
            templates.mapTo(LinkedHashSet(templates.size)) { ItineraryRouteTemplate.find(it) }
        }
    )
