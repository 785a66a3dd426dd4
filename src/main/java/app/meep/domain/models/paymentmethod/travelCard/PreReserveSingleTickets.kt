/*
 * Pre-reservation data where the token and fare may be null but the quantity is always set.
 */
package app.meep.domain.models.paymentmethod.travelCard

import app.meep.domain.models.Fare

data class PreReserveSingleTickets(
    val preReserveToken: PreReserveToken?,
    val fare: Fare?,
    val quantity: Int
)
