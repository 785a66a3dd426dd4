/*
 * Maps the network list of action strings to domain Action values, logging and dropping any string
 * it does not recognise.
 */
package app.meep.remote.models.tripstatus

import app.meep.domain.models.reserve.Action
import app.meep.domain.models.reserve.ReserveLegActions

import logging.Logger

fun NetworkTripStatusActions.toDomain(): ReserveLegActions {
    val actionsList = this.actions.orEmpty()
    // Matching is exact and case-sensitive and order is kept, so ["scanqr","x","ticket"] yields
    // SCAN_QR then SHOW_TICKET.
    val mappedActions = actionsList.mapNotNull {
        when (it) {
            "ticket" -> Action.SHOW_TICKET
            "scanqr" -> Action.SCAN_QR
            else -> {
                Logger.default.log("NetworkTripStatus action not recognized: $it")
                null
            }
        }
    }
    return ReserveLegActions(actions = mappedActions)
}
