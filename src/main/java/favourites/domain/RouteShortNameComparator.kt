/*
 * Orders RoutePattern values by the shortName of their route, so the delegate alone decides things
 * such as whether case matters.
 */
package favourites.domain

import app.meep.domain.models.transit.RoutePattern

class RouteShortNameComparator(
    private val delegate: Comparator<String>,
) : Comparator<RoutePattern> {

    override fun compare(a: RoutePattern, b: RoutePattern): Int {
      val shortNameA = a.route.shortName
      val shortNameB = b.route.shortName
      return delegate.compare(shortNameA, shortNameB)
    }
}
