/*
 * Immutable data holder pairing a typed card id and name with its Fare.
 */
package app.meep.domain.models.paymentmethod.travelCard

import app.meep.domain.models.Fare

data class AvailableTravelCard(
    val id: AvailableTravelCardId,
    val name: String,
    val fare: Fare,
)
