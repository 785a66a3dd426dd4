/*
 * Maps a network fare price to the domain Fare by scaling the amount, choosing a fare type,
 * keeping an original price only when it differs, and deciding whether a discount applied; also
 * holds a sample fare.
 */
@file:JvmName("NetworkFarePriceKt")

package app.meep.remote.models

import app.meep.domain.models.Fare
import app.meep.domain.models.toPrice
import app.meep.remote.models.paymentmethod.toPaymentMethodType
import app.meep.remote.models.promotion.toPromotionDiscount
import app.meep.remote.models.tripplan.NetworkCurrency
import kotlin.math.pow

internal val networkFare = NetworkFarePrice(
    currency = NetworkCurrency(
        currencyCode = "EUR",
        fractionDigits = 2,
    ),
    value = 50,
    farePriceType = "FIXED",
	originalPrice = null,
	basePrice = null,
    promotion = null
)

internal fun NetworkFarePrice.toDomain(): Fare {
	// Unknown or null type strings fall back to ESTIMATED.
	val priceType = Fare.Type.values().firstOrNull { it.name == farePriceType }
		?: Fare.Type.ESTIMATED
	// value counts minor units: 50 with fractionDigits 2 gives 0.5.
	val priceValue = value / 10.0.pow(currency.fractionDigits)

	val promotionDiscount = promotion?.let {
		it.type.toPromotionDiscount(it.amount, it.amountPrice, it.currency, it.promotionType)
	}
	val price = priceValue.toPrice(currency.currencyCode)

	val originalValue = originalPrice?.let {
		// An original price equal to the current value, or zero, is dropped, so only a real
		// difference is kept.
		val thereIsDiscount = it.value != value && it.value != 0
		if (thereIsDiscount) it else null
	}
	val originalPriceDomain = originalValue?.toPrice()

	val basePriceDomain = basePrice?.toPrice()

	val paymentMethods = providerPaymentMethods?.map {
		it.toPaymentMethodType()
	} ?: emptyList()

	// Requires a discount trace together with a promotion that isValid.
	val hasBeenDiscounted = discountTrace != null && promotionDiscount != null &&
			promotionDiscount.isValid()
	return Fare(
		price = price,
		info = priceType,
		originalPrice = originalPriceDomain,
		baseFare = basePriceDomain,
		infoText = farePriceInfo,
		infoTextAbbreviated = farePriceInfoAbbreviated,
		discountData = promotionDiscount,
		paymentMethods = paymentMethods,
		hasBeenDiscounted = hasBeenDiscounted
	)
}
