/*
 * Moshi-serialized fare price: an integer amount with its currency, optional type, prices and
 * promotion, and four optional info and discount fields that default to null when absent.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass
import app.meep.remote.models.promotion.NetworkPromotion
import app.meep.remote.models.tripplan.NetworkCurrency

@JsonClass(generateAdapter = true)
internal data class NetworkFarePrice(
	val currency: NetworkCurrency,
	val value: Int,
	val farePriceType: String?,
	val originalPrice: NetworkPrice?,
	val basePrice: NetworkPrice?,
	val promotion: NetworkPromotion?,
	val farePriceInfo: String? = null,
	val farePriceInfoAbbreviated: String? = null,
	val providerPaymentMethods: List<String>? = null,
	val discountTrace: String? = null
)
