package app.transit.routedetail

import app.meep.domain.models.transit.StopRoutesBasic

/** The lines calling at the stop selected in the route sheet, and that stop's index in the pattern. */
data class SelectedStopRoutes(val stopRoutesBasic: StopRoutesBasic?, val stopIndex: Int?)
