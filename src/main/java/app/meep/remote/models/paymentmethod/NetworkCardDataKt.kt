/*
 * Converts the year and month strings into the last day of that month, so month 2 of a leap year
 * gives the 29th.
 */
@file:JvmName("NetworkCardDataKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.CardData

import java.time.YearMonth

public fun NetworkCardData.toCardData(): CardData {
    // toInt throws on non-numeric text, and YearMonth.of throws on a month outside 1 to 12.
    val yearMonth = YearMonth.of(expirationYear.toInt(), expirationMonth.toInt())
    return CardData(
        expirationDate = yearMonth.atEndOfMonth(),
        cardNumber = cardNumber
    )
}
