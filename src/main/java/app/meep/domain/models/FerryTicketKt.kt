/*
 * Supplies a sample FerryTicket fixture with a reserve token, a departure place and a start time.
 */
@file:JvmName("FerryTicketKt")

package app.meep.domain.models

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

import java.time.OffsetDateTime

/**
 * startDate is taken once, when this file's top-level properties are initialized, and does not
 * change after that.
 */
val fakeFerryTicket = FerryTicket(
  companyZoneLegReserveToken = CompanyZoneLegReserveToken("asdfhg123"),
  fromPlaceName = Place.EMPTY.copy(primaryAddress = "Valetta"),
  startDate = OffsetDateTime.now(),
  passengerDescription = "1"
)
