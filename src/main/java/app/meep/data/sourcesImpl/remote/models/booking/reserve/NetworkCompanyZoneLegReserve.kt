/*
 * Holds one reserved company-zone leg decoded from JSON by Moshi, with its ids, reserve data,
 * dates, fare, ticket, payment and invoice details. The date fields decode only if the Moshi
 * instance has an adapter for OffsetDateTime.
 */
package app.meep.data.sourcesImpl.remote.models.booking.reserve

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws when farePrice or cancelledOperator is missing or null, because
 * only these two properties are non-null and have no default. Any other absent field becomes null.
 */
@JsonClass(generateAdapter = true)
data class NetworkCompanyZoneLegReserve(
    val companyZoneId: String?,
    val companyZoneReserveDataMap: NetworkCompanyZoneReserveDataMap?,
    val companyZoneReserveId: String?,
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
    val priceControlCode: String?,
    val ticketNumber: Long?,
    val travelTicket: NetworkTravelTicket?,
    val paymentStatus: String?,
    val cancelable: Boolean?,
    val cancelledOperator: Boolean,
    val hasInternalInvoice: Boolean?,
    val hasExternalInvoice: Boolean?,
)
