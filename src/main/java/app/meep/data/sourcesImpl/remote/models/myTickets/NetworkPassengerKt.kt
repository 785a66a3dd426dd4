/*
 * Maps network passengers one to one into domain Passenger objects, keeping the same four fields
 * and the same order.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.domain.models.Passenger

fun List<NetworkPassenger>.toPassenger() = map {
    Passenger(
        description = it.description,
        code = it.code,
        localCitizen = it.localCitizen,
        passengerType = it.passengerType
    )
}
