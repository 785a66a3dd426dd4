/*
 * Carries one ticket's display data as a Java-serializable value; serializing fails at runtime if
 * any held object, such as an Icon or Fare, is not itself serializable.
 */
package app.meep.domain.models.ticket

import app.meep.domain.models.Fare
import app.meep.domain.models.image.Icon
import java.io.Serializable
import java.time.OffsetDateTime

data class TicketUI(
    val companyZoneIcons: List<Icon>,
    val title: String?,
    val paymentMethodName: String?,
    val date: OffsetDateTime,
    val number: String?,
    val ticketNumber: String?,
    val price: Fare?,
    val qrInfo: String,
    val backgroundColor: Int,
    val isValidated: Boolean = false,
    val departureTime: String? = null
) : Serializable
