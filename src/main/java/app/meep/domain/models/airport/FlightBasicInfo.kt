/*
 * Pairs a company zone ID with a flight number reference, serializable.
 */
package app.meep.domain.models.airport

import app.meep.domain.models.companyZone.CompanyZoneId
import java.io.Serializable

data class FlightBasicInfo(val companyZoneId: CompanyZoneId, val numberReference: FlightNumberReference): Serializable
