/*
 * Callable CompanyZone test, true when its transportMode reports isTransitHubAirport().
 */
package features

import app.meep.domain.models.companyZone.CompanyZone

object TransitHubAirportPredicate : (CompanyZone) -> Boolean by { it.transportMode.isTransitHubAirport() }
