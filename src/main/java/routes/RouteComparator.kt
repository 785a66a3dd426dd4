package routes

import app.meep.domain.models.transit.Route

/** Orders routes by short name, ignoring case; routes of the same short name by id. */
object RouteComparator : Comparator<Route> {
    override fun compare(a: Route, b: Route): Int {
        val byShortName = String.CASE_INSENSITIVE_ORDER.compare(a.shortName, b.shortName)
        return if (byShortName != 0) byShortName else a.id.value.compareTo(b.id.value)
    }
}
