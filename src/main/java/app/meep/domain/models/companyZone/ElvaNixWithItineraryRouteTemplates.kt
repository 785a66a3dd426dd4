/*
 * Pairs a list of company zones with a set of itinerary route templates.
 */
package app.meep.domain.models.companyZone

import app.meep.domain.models.itinerary.ItineraryRouteTemplate

data class ElvaNixWithItineraryRouteTemplates(
    val elvaNix: List<CompanyZone>,
    val itineraryRouteTemplates: Set<ItineraryRouteTemplate>,
)
