/*
 * Holds one serializable travel ticket's payment method, codes, date, colour, zone icons, fare and
 * whether it has been validated.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.Fare
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.image.Icon

import java.io.Serializable
import java.time.OffsetDateTime

data class TravelTicket(
    val paymentMethodName: String,
    val codifiedTicket: String,
    val date: OffsetDateTime,
    val busNumber: String?,
    val tripNumber: String?,
    val ticketNum: String?,
    val ticketColor: HexColor,
    val type: String?,
    val companyZoneIcons: List<Icon>,
    val fare: Fare,
    val isValidated: Boolean
) : Serializable {
    /**
     * Case-insensitive match of the type against "abono"; a null type gives false.
     */
    fun isSubscription(): Boolean {
        return "abono".contentEquals(type, ignoreCase = true)
    }
}
