/*
 * Builds domain CardData, keeping cardNumber and turning the expiry strings into the last day of
 * the expiry month.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.CardData
import java.time.YearMonth

fun NetworkCardData.toCardData(): CardData {
    // Non-numeric text or a month outside 1..12 throws; month 2 of a leap year ends on day 29.
    val parsedDate = YearMonth.of(expirationYear.toInt(), expirationMonth.toInt()).atEndOfMonth()

    return CardData(
        expirationDate = parsedDate,
        cardNumber = cardNumber
    )
}
