/*
 * Identifies one trip of a line pattern and the service it runs under.
 */
package app.meep.domain.models.stop

data class LinePatternTrip(
    val id: String,
    val serviceId: String
)
