/*
 * Maps raw action strings to domain Actions: "scanqr" and "ticket" are kept, any other string is
 * logged at verbose level and dropped, and a null list yields an empty ReserveLegActions.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import app.meep.domain.models.reserve.Action
import app.meep.domain.models.reserve.ReserveLegActions
import app.logging.AppLogger

fun NetworkTripStatusActions.toReserveLegActions(): ReserveLegActions {
  val actions =
      this.actions
          .orEmpty()
          .mapNotNull {
            when (it) {
              "scanqr" -> Action.SCAN_QR
              "ticket" -> Action.SHOW_TICKET
              else -> {
                AppLogger.instance.logVerbose("NetworkTripStatus action not recognized: $it")
                null
              }
            }
          }

  return ReserveLegActions(actions)
}
