/*
 * Bundles optional inputs for showing a ticket; every field has a default, so callers pass only
 * what they have.
 */
package app.meep.domain.models.ticket

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

data class ShowTicketArgs(
    val ticketUI: TicketUI? = null,
    val departureTime: String? = null,
    val companyZoneLegReserveToken: CompanyZoneLegReserveToken? = null,
    val isValidated: Boolean = false
)
