package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

/**
 * Wire model for a payment method, parsed by a generated JSON adapter. Only default, imageUrl,
 * token and type are non-null, so a payload missing any of them fails to parse; every other field
 * may be absent or null. validUntilDate is parsed as an offset timestamp, while expirationDate
 * stays a raw string.
 */
@JsonClass(generateAdapter = true)
data class NetworkPaymentMethod(
    val acceptPayments: Boolean?,
    val balance: Double?,
    val canBeUsedOnCzid: List<String>?,
    val cardId: String?,
    val cardNumber: String?,
    val idCard: String?,
    val cardTitleId: String?,
    val cardType: String?,
    val cardTypeName: String?,
    val currency: NetworkCurrency?,
    val customerBonus: String?,
    val customerId: String?,
    val customerName: String?,
    val validityStatus: String?,
    val customerNumber: String?,
    val default: Boolean,
    val email: String?,
    val error: String?,
    val expirationDate: String?,
    val imageDetailUrl: String?,
    val imageUrl: String,
    val last4: String?,
    val maskedNumber: String?,
    val messageTitle: String?,
    val message: String?,
    val minBalance: Double?,
    val newCardCzid: String?,
    val nextVoucherOnCard: String?,
    val token: String,
    val travelPass: NetworkTravelPass?,
    val type: String,
    val validUntilDate: OffsetDateTime?,
)
