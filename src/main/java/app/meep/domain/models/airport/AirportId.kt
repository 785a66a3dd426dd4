/*
 * Wraps an airport code, and toString returns only the bare code so string templates print it
 * directly.
 */
package app.meep.domain.models.airport

import kotlin.jvm.JvmInline

@JvmInline
value class AirportId(
    val id: String
) {

    override fun toString(): String {
        return id
    }
}
