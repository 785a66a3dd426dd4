/*
 * Maps each network passenger to a domain Passenger field by field, keeping the order; an empty
 * list gives an empty list.
 */
package app.meep.remote.models.myTickets

import app.meep.domain.models.Passenger

fun List<NetworkPassenger>.toPassenger(): List<Passenger> {
    return map {
        Passenger(
            description = it.description,
            code = it.code,
            localCitizen = it.localCitizen,
            passengerType = it.passengerType
        )
    }
}
