/*
 * Bundles the travel card zone identifier with the shared onboarding slides.
 */
package app.navigation

import app.meep.domain.models.companyZone.CompanyZoneId

class TravelCardConfig {

    val zoneId = CompanyZoneId("4450")

    val cards = TravelCardCatalog.travelCardContent
}
