/*
 * Models the route list as loading, loaded or failed. Only Success carries data: the company zone,
 * its routes and the timetable info.
 */
package veldador

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.timetable.VeldaDorInfo
import app.meep.domain.models.transit.Route

sealed interface RouteListState {
    data object Loading : RouteListState
    data class Success(
        val companyZone: CompanyZone,
        val routes: List<Route>,
        val timetableInfo: VeldaDorInfo,
    ) : RouteListState
    data class Error(val error: app.meep.domain.common.state.Error) : RouteListState
}
