/*
 * Models a fare price as received from the network and turns it into the domain Fare. The integer
 * value is scaled by the currency's fraction digits, the fare type is matched by name, and the
 * original price is kept only when it differs from the value. getNetworkFare builds a fixed sample
 * instance.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.promotion.NetworkPromotion
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonClass
import app.meep.data.sourcesImpl.remote.models.paymentmethod.toPaymentMethodType
import app.meep.data.sourcesImpl.remote.models.promotion.toPromotionDiscount
import app.meep.domain.models.Fare
import app.meep.domain.models.toPrice
import kotlin.math.pow

@JsonClass(generateAdapter = true)
data class NetworkFarePrice(
    val currency: NetworkCurrency,
    val value: Int,
    val farePriceType: String?,
    val originalPrice: NetworkPrice?,
    val basePrice: NetworkPrice?,
    val promotion: NetworkPromotion?,
    val farePriceInfo: String? = null,
    val farePriceInfoAbbreviated: String? = null,
    val providerPaymentMethods: List<String>? = null,
    val discountTrace: String? = null,
)

internal fun NetworkFarePrice.toFare(): Fare {
    /**
     * This is null when no promotion is attached, which also makes hasPromotionDiscount false.
     */
    val discount = promotion?.let {
        it.type.toPromotionDiscount(it.amount, it.amountPrice, it.promotionType)
    }
    /**
     * The value is in minor units, so 50 with fractionDigits 2 gives 50 / 10^2 = 0.5. An unknown
     * or null farePriceType falls back to ESTIMATED. originalPrice is dropped when its value is
     * zero or equals this value.
     */
    return Fare(
        price = value.div(10.0.pow(currency.fractionDigits)).toPrice(currency.currencyCode),
        type = Fare.Type.entries.firstOrNull { it.name == farePriceType }
            ?: Fare.Type.ESTIMATED,
        originalPrice = originalPrice?.takeIf { it.value != value && it.value != 0 }?.toPrice(),
        farePriceInfo = farePriceInfo,
        farePriceInfoAbbreviated = farePriceInfoAbbreviated,
        promotionDiscount = discount,
        providerPaymentMethods = providerPaymentMethods?.map { it.toPaymentMethodType() }.orEmpty(),
        hasPromotionDiscount = discountTrace != null && discount?.isValid() == true
    )
}

/**
 * The sample is 50 in EUR with two fraction digits, typed FIXED. The positional nulls leave
 * originalPrice, basePrice and promotion empty.
 */
internal fun getNetworkFare(): NetworkFarePrice = NetworkFarePrice(
    currency = NetworkCurrency(currencyCode = "EUR", fractionDigits = 2),
    value = 50,
    farePriceType = "FIXED",
    null,
    null,
    null
)
