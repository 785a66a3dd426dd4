/*
 * Holds one reserved booking leg as decoded from network JSON: identifiers, status flags, limit
 * and expiry dates, a required fare price, and optional nested reserve data and travel ticket.
 */
package app.meep.remote.models.booking.reserve

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkFarePrice
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter fails parsing when farePrice or a non-null Boolean flag is missing,
 * and the OffsetDateTime fields need an adapter registered on Moshi.
 */
@JsonClass(generateAdapter = true)
data class NetworkCompanyZoneLegReserve(
    val baggageId: String?,
    val cancelled: Boolean,
    val companyZoneId: String?,
    val companyZoneReserveData: String?,
    val companyZoneReserveDataMap: NetworkCompanyZoneReserveDataMap?,
    val companyZoneReserveId: String?,
    val created: Boolean,
    val createdDate: OffsetDateTime?,
    val expirationDate: OffsetDateTime?,
    val id: Long?,
    val passengerId: String?,
    val productId: Long?,
    val token: String?,
    val type: String?,
    val activationActionLimitDate: OffsetDateTime?,
    val noRefundCancellationLimitDate: OffsetDateTime?,
    val farePrice: NetworkFarePrice,
    val ticketNumber: Long?,
    val travelTicket: NetworkTravelTicket?,
    val paymentStatus: String?,
    val cancelledOperator: Boolean,
    val hasInternalInvoice: Boolean?,
    val hasExternalInvoice: Boolean?
)
