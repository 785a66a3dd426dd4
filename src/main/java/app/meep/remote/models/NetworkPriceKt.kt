/*
 * Divides value by 10^fractionDigits, so a value of 1250 with 2 fraction digits gives 12.5.
 */
package app.meep.remote.models

import app.meep.domain.models.Price

import kotlin.math.pow

fun NetworkPrice.toPrice() = Price(
        currencyCode = currency.currencyCode,
        price = value / 10.0.pow(currency.fractionDigits.toDouble())
)
