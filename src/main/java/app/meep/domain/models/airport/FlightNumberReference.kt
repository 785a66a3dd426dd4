/*
 * Wraps a flight number string; toString returns it unchanged.
 */
package app.meep.domain.models.airport

import java.io.Serializable

@JvmInline
value class FlightNumberReference constructor(val numberReference: String): Serializable {
    override fun toString(): String = numberReference
}
