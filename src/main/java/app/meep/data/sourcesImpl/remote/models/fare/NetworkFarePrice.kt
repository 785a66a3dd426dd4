package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.promotion.NetworkPromotion
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonClass

/**
 * Fields with defaults may be omitted from the JSON; the generated adapter then builds the object
 * through the defaults constructor. Currency and value must be present and non-null.
 */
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
