/*
 * Describes one transaction with its fare, nullable date and FPT flag; the rating state defaults
 * to null.
 */
package app.meep.domain.models.booking

import app.meep.domain.models.Fare
import java.time.OffsetDateTime

data class Transaction(
    val id: String,
    val date: OffsetDateTime?,
    val amount: Fare,
    val title: String,
    val isFPT: Boolean,
    val valoration: JourneyValoration? = null
)
