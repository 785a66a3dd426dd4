/*
 * Wraps a token string as a serializable inline value with a blank check.
 */
package app.meep.domain.models.itinerary

import java.io.Serializable

@JvmInline
value class ItineraryPreReserveToken(val value: String) : Serializable {
    val isBlank: Boolean
        get() = value.isBlank()
}
