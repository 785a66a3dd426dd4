/*
 * Maps route template strings to enum entries, falling back to Unknown for anything unrecognised.
 */
package app.meep.domain.models.itinerary

import java.io.Serializable

enum class ItineraryRouteTemplate(val value: String) : Serializable {
    GreenRoute(value = "GREEN_ROUTE"),
    Unknown(value = "UNKNOWN");

    companion object {
        /**
         * Matching on value is exact and case-sensitive, so "green_route" yields Unknown.
         */
        infix fun find(routeTemplate: String): ItineraryRouteTemplate =
            entries.find { it.value == routeTemplate } ?: Unknown
    }
}
