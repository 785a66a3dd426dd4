/*
 * Gives every flight a null content type, so all rows share one type.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight

object NullFlightKeyMapper : Function1<Flight, Any?> {
    override fun invoke(item: Flight): Any? {
        return null
    }
}
