/*
 * Scales the integer amount by the currency's fraction digits: value 250 with 2 digits gives 2.5.
 */
@file:JvmName("NetworkPriceKt")

package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.domain.models.Price
import kotlin.math.pow

internal fun NetworkPrice.toPrice(): Price = Price(
    currency.currencyCode,
    (value).toDouble() / 10.0.pow(currency.fractionDigits.toDouble()),
)
