/*
 * Holds the details of a ferry ticket; every field is nullable, so any of them may be absent.
 */
package app.meep.domain.models

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

import java.time.OffsetDateTime

data class FerryTicket(
  val companyZoneLegReserveToken: CompanyZoneLegReserveToken?,
  val fromPlaceName: Place?,
  val startDate: OffsetDateTime?,
  val passengerDescription: String?
)
