/*
 * Card number string paired with a time-zone-free expiration date.
 */
package app.meep.domain.models.paymentmethod

import java.time.LocalDate

data class CardData(
    val expirationDate: LocalDate,
    val cardNumber: String
)
