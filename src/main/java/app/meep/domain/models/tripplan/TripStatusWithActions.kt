/*
 * Bundles a TripStatus with a list of CompanyZoneLegReserveAction values so both travel together.
 */
package app.meep.domain.models.tripplan

import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

data class TripStatusWithActions(
    val tripStatus: TripStatus,
    val actions: List<CompanyZoneLegReserveAction>
)
