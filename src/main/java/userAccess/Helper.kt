/*
 * Holds two dependencies; ReserveWithActionsFlow reads only actionsApi from them.
 */
package userAccess

import app.meep.reserve2.ReserveApiHolder
import app.reserve.tickets.ReserveFlowDependencies

class Helper(
    val zoneSource: ReserveFlowDependencies,
    val actionsApi: ReserveApiHolder,
)
