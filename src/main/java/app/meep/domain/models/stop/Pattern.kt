/*
 * Describes a route pattern and derives two display labels from its origin, destination and names.
 */
package app.meep.domain.models.stop

import app.meep.domain.models.transit.RouteId

data class Pattern(
    val id: String,
    val desc: String?,
    val routeId: RouteId,
    val shortName: String,
    val longName: String?,
    val origin: String?,
    val destination: String?
) {
    val longNameOrOriginDestinationOrNull: String?
        get() {
            val startStop = this.origin?.takeIf { it.isNotBlank() }
            val endStop = this.destination?.takeIf { it.isNotBlank() }
            // Equal non-blank ends give the long name; e.g. origin 'A' with a blank destination
            // gives 'A'; if both are blank the result is null.
            return if (startStop == endStop && startStop != null) this.longName else listOf(startStop, endStop).filterNotNull().joinToString(separator = " - ").takeIf { it.isNotBlank() }
        }

    /**
     * Falls back from 'origin - destination' to destination alone, then origin alone, then the
     * short name.
     */
    val originDestinationOrShortName: String?
        get() = if (origin?.isNotBlank() == true && destination?.isNotBlank() == true) {
            "${origin} - $destination"
        } else if (destination?.isNotBlank() == true) {
            destination
        } else {
            if (origin?.isNotBlank() == true) {
                this@Pattern.origin
            } else {
                this@Pattern.shortName
            }
        }
}
