/*
 * Dependencies for reserve flows: CompanyZoneFlowCollector reads reserveApi, and
 * ReserveWithInfoFlow reads companyZoneApi for timetables.
 */
package app.reserve.tickets

import app.auth.UserProfileStore
import app.meep.reserve.ReserveService
import zones.RemoteHolder

class ReserveFlowDependencies(
    val companyZoneApi: RemoteHolder,
    val reserveApi: ReserveService,
    val tokenProvider : UserProfileStore,
)
