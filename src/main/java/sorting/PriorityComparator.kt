package sorting

import app.meep.domain.models.transit.Route
import routes.RouteComparator

/** The order of a stop's route chips (written from its caller, zenrezo.RouteChipsContent): the build's route order. */
val PRIORITY_COMPARATOR: Comparator<Route> = RouteComparator
