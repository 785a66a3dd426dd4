/*
 * Lists route sort orders; both use next arrival, one putting realtime first.
 */
package app.meep.domain.models.transit

enum class RoutesSortMode {
    BY_NEXT_ARRIVAL,
    BY_NEXT_ARRIVAL_REALTIME_FIRST,
}
