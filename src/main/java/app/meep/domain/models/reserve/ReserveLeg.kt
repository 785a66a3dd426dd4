/*
 * Models one leg of a reserve: where it starts and ends, when, by which transport mode and in what
 * state, with optional fare, company zone and rating data. It is Java Serializable, so each stored
 * property value must be serializable too.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.booking.JourneyValoration
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportMode
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Holds both one optional companyZoneLegReserve and a list of them, and nothing here ties the two
 * together.
 */
data class ReserveLeg(
    val companyZone: CompanyZone?,
    val companyZoneLegReserve: CompanyZoneLegReserve?,
    val companyZoneLegReserves: List<CompanyZoneLegReserve>,
    val endDate: OffsetDateTime,
    val fare: Fare?,
    val from: Place,
    val fullyCancelled: Boolean,
    val id: ReserveLegId,
    val isOutward: Boolean,
    val startDate: OffsetDateTime,
    val state: Reserve.State,
    val to: Place,
    val token: ReserveLegToken,
    val transportMode: TransportMode,
    val valoration: JourneyValoration?,
) : Serializable
